/*
 * notifyObservers on java.util.Observable only notifies once the object is marked changed, so this
 * Int overload sets the flag first; the parent clears it again when notifying.
 */
package app.privacy.dialog

import java.util.Observable

/**
 * The consent state observers: the splash notifies 0 when consent is given (late start) and 1 when
 * the full mode starts; the app starter observes it through the splash channel.
 */
object PrivacyDialogState : Observable() {
    fun notifyObservers(arg: Int) {
        setChanged()
        super.notifyObservers(arg)
    }
}
