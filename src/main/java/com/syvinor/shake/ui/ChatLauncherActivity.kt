/*
 * Wraps the launching intent in ChatLauncher.LaunchIntentData and hands it to the chat launcher
 * from ServiceLocator on creation; a null launcher means nothing is launched.
 */
package com.syvinor.shake.ui

import android.app.Activity
import android.os.Bundle
import com.syvinor.shake.internal.ChatLauncher
import com.syvinor.shake.internal.ServiceLocator

class ChatLauncherActivity : Activity() {

    private val chatLauncher: ChatLauncher? = ServiceLocator.getChatLauncher()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val chatLaunchData = ChatLauncher.LaunchIntentData(intent)

        chatLauncher?.launch(chatLaunchData)
    }
}
