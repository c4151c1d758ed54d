/*
 * A screen holding only the mall task fragment, placed in the window's content view.
 */
package com.lanrafen.chat.feature.mall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanrafen.chat.feature.mall.fragment.MallTaskFragment

/** Shows the mall's task page (MallTaskFragment) as a screen of its own. */
class MallTaskActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment, so it is added only on a fresh
        // start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, MallTaskFragment())
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MallTaskActivity::class.java))
        }
    }
}
