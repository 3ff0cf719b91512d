package crash.dialog;

import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Process;

import app.startup3.StringDecoder;

import app.bundle.SessionManager;

public class ErrorCheckTask extends AsyncTask<Void, Void, Boolean> {

    public ErrorCheckTask(Activity activity, CrashReport report) {
        this.activity = activity;
        this.report = report;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        return runCheck(params);
    }

    @Override
    public void onPostExecute(Boolean result) {
        handleResult(result);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    public Boolean runCheck(Void... voids) {
        return (new ErrorChecker(activity, report).check());
    }

    public void handleResult(Boolean boo) {
        super.onPostExecute(boo);
        try {
            int dialogId = boo ? 3 : 4;
            if (boo) {
                SessionManager.markRecovered(activity);
            }
            if(!activity.isFinishing()) {
                Fragment errorDialog = activity.getFragmentManager()
                        .findFragmentByTag((StringDecoder.decode("")));
                if(errorDialog != null && errorDialog instanceof CrashDialogFragment) {
                    ((CrashDialogFragment)errorDialog).dismiss();
                }
                CrashDialogFragment.show(activity, dialogId, report);
            } else {
                Process.killProcess(Process.myPid());
            }

        } catch(Exception e) {
            activity.finish();
            Process.killProcess(Process.myPid());
        }
    }

    public Activity activity;
    public CrashReport report;
}
