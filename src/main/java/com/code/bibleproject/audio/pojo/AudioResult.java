/*
 * Mutable bean grouping a list of AudioUrlDTO entries, a list of AudioTypeDTO entries and two int
 * values, configVersion and vc; setters store the given references as they are, with no checks.
 * Fields are package-private, so same-package code may also set them directly.
 */
package com.code.bibleproject.audio.pojo;

import java.util.List;

public class AudioResult {
    List<AudioUrlDTO> audioList;
    List<AudioTypeDTO> audioType;
    int configVersion;
    int vc;

    public List<AudioUrlDTO> getAudioList() {
        return audioList;
    }

    public List<AudioTypeDTO> getAudioType() {
        return audioType;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    public int getVc() {
        return vc;
    }

    public void setAudioList(List<AudioUrlDTO> audioList) {
        this.audioList = audioList;
    }

    public void setAudioType(List<AudioTypeDTO> audioType) {
        this.audioType = audioType;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    public void setVc(int vc) {
        this.vc = vc;
    }
}
