package ucc.ucb.voice.download;

import java.util.List;

import voice.control.VoiceResource;

/**
 * Holds the main looping track and the playlist. VoicePlayer needs both to be non-empty to play.
 */
public class DownloadState {

    public VoiceResource resource;
    public List<VoiceResource> resources;

    /**
     * When set, PlaylistPlayer waits two seconds before the fourth playlist item.
     */
    public boolean delayThird = false;

    public VoiceResource getResource() {
        return resource;
    }

    public void setResources(List<VoiceResource> resources) {
        this.resources = resources;
    }

    public void setResource(VoiceResource resource) {
        this.resource = resource;
    }

    public List<VoiceResource> getResources() {
        return resources;
    }

}
