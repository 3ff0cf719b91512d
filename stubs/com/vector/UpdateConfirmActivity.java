// Stand-in for the update SDK, which is not served here: the SDK's manifest name of the update dialog screen.
package com.vector;

public class UpdateConfirmActivity extends update.UpdateDialogActivity {
}
