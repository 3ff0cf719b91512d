package crash.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.didiglobal.booster.instrument.ShadowThread;

import org.crashrecovery.service.CrashDetailsActivity;

import app.startup3.StringDecoder;

import app.bundle.CacheCleaner;
import app.bundle.ResourceCache;
import app.bundle.SessionManager;

import resources.crash.values.Strings;

public class CrashDialogFragment extends DialogFragment {
    public static CrashReport reportOf(CrashDialogFragment dialogFragment) {
        return dialogFragment.report;
    }

    public static void show(Activity activity, CrashReport report) {
        show(activity, 1, report);
    }

    public static void show(Activity activity, int DialogType, CrashReport report) {
        if (activity != null && !activity.isFinishing()) {
            final Bundle arguments;
            final DialogFragment dialogFragment = new CrashDialogFragment();
            arguments = new Bundle();
            arguments.putParcelable((StringDecoder.decode("")), report);
            arguments.putInt((StringDecoder.decode("")), DialogType);
            dialogFragment.setArguments(arguments);
            dialogFragment.show(activity.getFragmentManager(), (StringDecoder.decode("")) + DialogType);
        }
    }

    public static void showFatal(Activity activity, CrashReport report) {
        show(activity, 2, report);
    }

    public static void clearAndKill(Context applicationContext, ResourceCache resourceCache) {
        Thread thread = new ShadowThread(new Runnable() {
            @Override
            public void run() {
                if (resourceCache != null) {
                    resourceCache.deleteDirectory();
                }
                CacheCleaner.clean(applicationContext);
                SessionManager.clear(applicationContext);
                try {
                    Thread.sleep(2000L);
                    Process.killProcess(Process.myPid());
                } catch (InterruptedException ex) {
                    Process.killProcess(Process.myPid());

                }
            }
        }, (StringDecoder.decode("")));
        ShadowThread.setThreadName(thread, (StringDecoder.decode("")));
        thread.start();
    }

    public static void exitApp(CrashDialogFragment dialogFragment) {
        dialogFragment.killProcess();
    }

    public final Dialog createRestartDialog(boolean restartActivity) {
        final Activity activity;
        final AlertDialog.Builder builder;
        activity = this.getActivity();
        if (activity != null && this.report != null) {
            (builder = new AlertDialog.Builder(activity)).setTitle((Strings.titleRes));
            builder.setMessage(this.getString(restartActivity ? Strings.restartMessageRes : Strings.exitMessageRes, this.report.stackTrace));

            builder.setPositiveButton(Strings.restartButtonRes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int n) {

                    CrashDialogFragment.this.dismiss();
                    final Context context = activity;
                    try {
                        final Intent launchIntent = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                    } catch (Exception ex) {
                        // The process is ended below even if the relaunch fails
                    }
                    CrashDialogFragment.exitApp(CrashDialogFragment.this);

                }
            });

            builder.setNegativeButton(Strings.quitButtonRes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    CrashDialogFragment.this.dismiss();
                    CrashDialogFragment.exitApp(CrashDialogFragment.this);
                }
            });
            return builder.create();
        }
        return null;
    }

    public final Dialog createCrashDialog() {
        final Activity activity;
        final AlertDialog.Builder builder;
        activity = this.getActivity();
        if (activity != null && this.report != null) {
            (builder = new AlertDialog.Builder(activity)).setTitle((Strings.titleRes));
            builder.setMessage(this.getString(Strings.crashMessageRes, this.report.stackTrace));
            builder.setPositiveButton((Strings.reportButtonRes), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    CrashDialogFragment.this.dismiss();
                    SessionManager.setRecoveryPending(CrashDialogFragment.this.getActivity(), true);

                    CrashDialogFragment.showFatal(activity, CrashDialogFragment.reportOf(CrashDialogFragment.this));
                    new ErrorCheckTask(activity, CrashDialogFragment.reportOf(CrashDialogFragment.this)).execute(new Void[0]);
                }
            });
            builder.setNeutralButton(this.getString(Strings.detailsButtonRes), new DialogInterface.OnClickListener() {

                @SuppressLint("NewApi")
                @Override
                public void onClick(final DialogInterface dialogInterface, final int n) {

                    final Intent intent;
                    intent = new Intent(CrashDialogFragment.this.getActivity(), CrashDetailsActivity.class);
                    intent.putExtra((StringDecoder.decode("")), CrashDialogFragment.reportOf(CrashDialogFragment.this).stackTrace);
                    CrashDialogFragment.this.startActivity(intent);
                }
            });
            builder.setNegativeButton((Strings.closeButtonRes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int n) {

                    CrashDialogFragment.this.dismiss();
                    CrashDialogFragment.clearAndKill(activity, CrashDialogFragment.reportOf(CrashDialogFragment.this).bundle);

                    CrashDialogFragment.this.getActivity().finish();

                }
            });

            return builder.create();
        }
        return null;
    }

    public final Dialog createFatalDialog() {
        final Activity activity;
        activity = this.getActivity();
        if (activity == null)
            return null;
        final AlertDialog.Builder builder;
        (builder = new AlertDialog.Builder(activity)).setTitle(Strings.titleRes);
        builder.setMessage(Strings.fatalMessageRes);
        builder.setNegativeButton(Strings.okButtonRes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int n) {

                CrashDialogFragment.this.dismiss();
                CrashDialogFragment.this.getActivity().finish();

            }
        });
        return builder.create();
    }

    public final void killProcess() {
        this.getActivity().finish();
        Process.killProcess(Process.myPid());
    }

    @Override
    public void dismiss() {

        this.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(final Bundle b) {
        super.onCreate(b);
        Bundle parcelable = null;
        final Bundle arguments;
        if ((arguments = this.getArguments()) != null) {
            this.report = (CrashReport)arguments.getParcelable((StringDecoder.decode("")));
            this.dialogType = arguments.getInt((StringDecoder.decode("")));
        }
        if (this.report == null && b != null) {
            if ((parcelable = b.getBundle((StringDecoder.decode("")))) != null) {
                this.report = (CrashReport)parcelable.getParcelable((StringDecoder.decode("")));
                this.dialogType = parcelable.getInt((StringDecoder.decode("")));
            }
        }
        if (this.report == null) {
            final Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
            else {
                System.exit(0);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog;
        if (1 == this.dialogType) {
            dialog = this.createCrashDialog();
        }
        else if (2 == this.dialogType) {
            dialog = this.createFatalDialog();
        }
        else {
            dialog = this.createRestartDialog(3 == this.dialogType);
        }
        this.setCancelable(false);
        if (dialog == null) {
            System.exit(0);
        }
        return dialog;
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        final Bundle bundle1;
        bundle1 = new Bundle();
        bundle1.putParcelable((StringDecoder.decode("")), this.report);
        bundle1.putInt((StringDecoder.decode("")), this.dialogType);
        bundle.putBundle((StringDecoder.decode("")), bundle1);
    }

    public CrashReport report;
    public int dialogType;
}
