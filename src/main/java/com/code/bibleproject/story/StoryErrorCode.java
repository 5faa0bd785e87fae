/*
 * Reasons story config data is rejected: null data or no topics.
 */
package com.code.bibleproject.story;

public enum StoryErrorCode {
    InvalidFormat,
    ZeroLength,
}
