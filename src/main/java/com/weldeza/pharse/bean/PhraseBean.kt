/*
 * Serves as a row for a multi-type list: the constructor holds the raw fields, and read-only
 * properties give them the quiz names.
 */
package com.weldeza.pharse.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A quiz row (type 1: question parts, two answers, the right answer's index, the blank slot) or a
 * robot-user row (type 2).
 */
@Keep
data class PhraseBean(
    val tempSNameArr: List<String>? = null,
    val wordArr: List<String>? = null,
    val paragraph: Int = 0,
    val wordLibrary: Int = 0,
    val punctuationArr: List<Int>? = null,
    val type: Int = 1
) : MultiItemEntity {
    /**
     * Declared in the body, so user is left out of equals, hashCode, copy and toString.
     */
    var user: RoboUserBean? = null
    /**
     * A multi-type adapter picks the row's layout from this value, which defaults to 1.
     */
    override val itemType: Int get() = type
    val question: List<String>? get() = tempSNameArr
    val answers: List<String>? get() = wordArr
    val right_index: Int get() = paragraph
    val blank_index: List<Int>? get() = punctuationArr
}
