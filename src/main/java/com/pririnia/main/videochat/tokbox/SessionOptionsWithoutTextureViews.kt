/*
 * OpenTok session options that report TextureViews as not used for rendering.
 */
package com.pririnia.main.videochat.tokbox

import com.opentok.android.Session

class SessionOptionsWithoutTextureViews : Session.SessionOptions() {
    override fun useTextureViews(): Boolean {
        return false
    }
}
