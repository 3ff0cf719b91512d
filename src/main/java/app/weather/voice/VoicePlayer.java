/*
 * Downloads the missing weather voice clips for a WeatherBean, then hands the playlist to the
 * library's VoicePlayer singleton. loadVoices builds the DownloadState through VoiceBuilder.
 * download fetches the missing clips while the shared loading dialog is shown and prunes the clips
 * that fail. downloadVoices then starts playback. voiceItems is the live playlist that the
 * download callbacks prune. The downloading flag marks playback in progress, and retryAllowed
 * records whether a clip has failed in the current download. Listener callbacks report a download
 * failure and the start, finish and stop of playback.
 */
package app.weather.voice;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

import app.core.env.AppContext;
import ucc.ucb.voice.download.BatchDownloader;
import ucc.ucb.voice.download.DownloadState;
import ucc.ucb.voice.player.CompletionCallback;
import tasks.TaskCallback;
import tasks.TaskRunner;
import voice.control.VoiceResource;

public class VoicePlayer {

    public Activity activity;
    /**
     * Set by download to the list that state.getVoices() returns; the download callbacks remove
     * entries from it in place.
     */
    public List<VoiceResource> voiceItems;
    public WeatherBean bean;

    /**
     * True from the start of playback in downloadVoices until its completion callback runs or
     * stop() is called.
     */
    public boolean downloading = false;
    public boolean enabled = true;
    /**
     * Reset to true at each download and cleared by the first failed clip; this limits the failure
     * report to one and blocks playback in onAllDone.
     */
    public boolean retryAllowed = true;

    public Listener listener;

    public interface Listener{
        void onDownloadFailed();
        void onPlaybackStart();
        void onFinish();
        void onPlaybackStop();
    }

    public VoicePlayer(Activity activity, WeatherBean bean) {
        this.voiceItems = null;
        this.activity = activity;
        this.bean = bean;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Drops the default greeting when a real greeting is present
    public final boolean hasGreetingsVoice(List<VoiceResource> voiceItems) {
        boolean hasGreetings = false;
        for (VoiceResource item : voiceItems) {
            if (TextUtils.equals(item.getLabel(), VoiceType.GREETINGS.desc)) {
                hasGreetings = true;
                break;
            }
        }

        // Only the first GREETINGS_DEFAULT entry is found, and the iterator stays on it so the
        // remove() below deletes exactly that entry.
        boolean canRemove = false;
        Iterator<VoiceResource> iterator = voiceItems.iterator();
        while (iterator.hasNext()) {
            VoiceResource item = iterator.next();
            if (TextUtils.equals(item.getLabel(), VoiceType.GREETINGS_DEFAULT.desc)){
                canRemove = true;
                break;
            }
        }

        if (canRemove && hasGreetings) {
            iterator.remove();
            canRemove = false;
        }

        // Returns true when either kind of greeting is present. With both present the default is
        // removed and true is returned; with only the default, true; with neither, false.
        return hasGreetings || canRemove;
    }

    /**
     * Removes the first CITY_DEFAULT entry from voiceItems, if there is one; voiceItems must be
     * non-null.
     */
    public final void removeCityDefault() {
        Iterator<VoiceResource> iterator = voiceItems.iterator();
        while (iterator.hasNext()) {
            VoiceResource item = iterator.next();
            if (item.getLabel().equals(VoiceType.CITY_DEFAULT.desc)){
                iterator.remove();
                break;
            }
        }
    }

    public final void removeGreetingsDefault() {
        Iterator<VoiceResource> iterator = voiceItems.iterator();
        while (iterator.hasNext()) {
            VoiceResource item = iterator.next();
            if (item.getLabel().equals(VoiceType.GREETINGS_DEFAULT.desc)){
                iterator.remove();
                break;
            }
        }
    }

    public final void download(final DownloadState state) {
        retryAllowed = true;

        // A null state or an empty playlist stops here with the failure toast, and the listener is
        // not called.
        if (state == null || state.getVoices().size() <= 0) {
            ShadowToast.show(Toast.makeText(AppContext.getContext(),
                    R.string.leblanc_weather_voice_file_download_failed, Toast.LENGTH_SHORT));
            return;
        }

        // Only clips not yet on disk are downloaded; clips that already exist are played as they
        // are.
        ArrayList<VoiceResource> voices = new ArrayList<>();
        for (VoiceResource voice : state.getVoices()) {
            if (!voice.isExists()) {
                voices.add(voice);
            }
        }

        voiceItems = state.getVoices();

        if (voices.size() > 0) {
            showLoading();
            // The background clip is fetched only together with missing voice clips; when every
            // voice clip exists, its presence is not checked here.
            if(!state.getBackground().isExists()) {
                voices.add(state.getBackground());
            }
            BatchDownloader.download(AppContext.getContext(), voices, new BatchDownloader.BatchListener() {

                @Override
                public void onItemDone(VoiceResource item) {
                    // A clip that did not arrive leaves the playlist, and the failure is reported.
                    if (!item.isDownloaded()) {
                        if (voiceItems != null && voiceItems.size() > 0) {
                            Iterator<VoiceResource> iterator = voiceItems.iterator();

                            while (iterator.hasNext()) {
                                VoiceResource vr = iterator.next();

                                // Every entry with the same label as the failed item is dropped,
                                // not only the first one.
                                if (TextUtils.equals(vr.getLabel(), item.getLabel())) {
                                    iterator.remove();
                                }
                            }
                        }
                        // Only the first failure closes the dialog, calls onDownloadFailed and
                        // shows the toast; later failures only prune the playlist.
                        if (retryAllowed) {
                            retryAllowed = false;
                            dismissLoading();

                            if (listener != null) {
                                listener.onDownloadFailed();
                            }
                            ShadowToast.show(Toast.makeText(AppContext.getContext(),
                                    R.string.leblanc_weather_voice_file_download_failed, Toast.LENGTH_SHORT));
                        }
                    }
                }

                @Override
                public void onAllDone(List<VoiceResource> allItems) {
                    dismissLoading();


                    // If no greeting clip of either kind is left, nothing is played and the
                    // failure toast is shown.
                    if (!hasGreetingsVoice(voiceItems)) {
                        ShadowToast.show(Toast.makeText(AppContext.getContext(),
                                R.string.leblanc_weather_voice_file_download_failed, Toast.LENGTH_SHORT));
                        return;
                    }

                    // Any failed clip stops here, so a partly downloaded playlist is not played.
                    if (!retryAllowed) {
                        return;
                    }

                    // The pruned playlist is written back to state before playback starts.
                    state.setVoices(voiceItems);
                    downloadVoices(state);
                }
            });
        } else {
            // When every clip is already present, the first default-city and default-greeting
            // entries are dropped before playback.
            removeCityDefault();
            removeGreetingsDefault();

            downloadVoices(state);
        }
    }

    public final void downloadVoices(final DownloadState state) {
        // Nothing plays once the activity is gone or finishing, or while enabled is false, and the
        // listener is not told.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if(enabled) {
            if (state != null) {
                downloading = true;

                if (listener != null) {
                    listener.onPlaybackStart();
                }

                // The library player is keyed by the city code turned into a string; its
                // completion callback clears the flag and calls onFinish.
                ucc.ucb.voice.download.VoicePlayer.getInstance(AppContext.getContext()).play(bean.getCityCode() + "",
                        state, new CompletionCallback() {
                            @Override
                            public void onComplete() {
                                downloading = false;

                                if (listener != null) {
                                    listener.onFinish();
                                }
                            }
                        });
            }
        }
    }

    public final void dismissLoading() {
            VoiceDialogManager.dismiss();
    }

    /**
     * Shows the shared dialog with the downloading message; does nothing when there is no
     * activity.
     */
    public final void showLoading() {
        if (activity != null) {
            VoiceDialogManager.show(activity, AppContext.getContext().getString(R.string.leblanc_weather_voice_file_downloading));
        }
    }


    /**
     * Acts only while the downloading flag is set, so onPlaybackStop fires at most once per playback.
     */
    public void stop() {
        if (downloading) {
            ucc.ucb.voice.download.VoicePlayer.getInstance(AppContext.getContext()).stop(false, false);
            downloading = false;

            if (listener != null) {
                listener.onPlaybackStop();
            }
        }
    }

    public void loadVoices() {
        // buildDownloadState runs inside the task given to TaskRunner.run; download then gets its
        // result through a callback on TaskRunner.MAIN_EXECUTOR.
        TaskRunner.run(new Callable<DownloadState>() {
            @Override
            public DownloadState call() throws Exception {
                return VoiceBuilder.buildDownloadState(bean);
            }
        }).then(new TaskCallback<DownloadState, Object>() {
            @Override
            public Object onComplete(TaskRunner<DownloadState> task) {
                DownloadState state = task.getResult();

                download(state);
                return null;
            }
        }, TaskRunner.MAIN_EXECUTOR);
    }

    public boolean isDownloading() {
        return downloading;
    }
}
