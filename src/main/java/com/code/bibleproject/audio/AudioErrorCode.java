/*
 * Error kinds for audio data: invalid format, mismatched type, wrong count.
 */
package com.code.bibleproject.audio;

public enum AudioErrorCode {

    // 无效的格式
    InvalidFormat,

    // 不匹配的数据类型
    UnMatchAudioType,

    // 错误音频数量
    ErrorAudioCount

}
