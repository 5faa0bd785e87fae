/*
 * Reasons isConfStoryDataValid records when it rejects a story configuration.
 */
package com.code.bibleproject.classification_story;

public enum ClassificationStoryErrorCode {
    InvalidFormat,//config存在，更新时配置错误（比如数据解析失败）
    ZeroLength//页数列表没有数据
}
