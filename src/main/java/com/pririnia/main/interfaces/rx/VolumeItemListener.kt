/*
 * Callback with nullable file content text and a Boolean play flag.
 */
package com.pririnia.main.interfaces.rx

interface VolumeItemListener {
    fun volumeClick(fileContent: String?, isPlay: Boolean);
}
