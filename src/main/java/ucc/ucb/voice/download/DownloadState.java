/*
 * Holds the input for VoicePlayer.play: the background resource, the voice list, and
 * nightContinuous, which is passed to PlaylistPlayer as its delayThird flag.
 */
package ucc.ucb.voice.download;

import java.util.List;

import voice.control.VoiceResource;

public class DownloadState {

    public VoiceResource background;
    public List<VoiceResource> voices;

    public boolean nightContinuous = false;

    public VoiceResource getBackground() {
        return background;
    }

    public void setVoices(List<VoiceResource> voices) {
        this.voices = voices;
    }

    public void setBackground(VoiceResource background) {
        this.background = background;
    }

    public List<VoiceResource> getVoices() {
        return voices;
    }

}
