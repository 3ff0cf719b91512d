package com.weldeza.bridge.coin

import androidx.annotation.Keep

/** The promotion home's task information (/promotion/home); its fields are read by the coin tab. */
@Keep
class TaskInfoEntity
