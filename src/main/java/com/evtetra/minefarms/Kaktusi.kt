/*
 * Shows one screen from the activity_kaktusi layout. Its two buttons, naz1 and naz2, both call
 * finish(), which removes the screen and returns to the previous activity in the back stack, the
 * menu in MainActivity. No state is kept and no result is passed back.
 */
package com.evtetra.minefarms

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class Kaktusi : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kaktusi)
        // Both ids must exist in the inflated layout, because setOnClickListener is called
        // directly on the lookup result and a missing view throws here.
        findViewById<Button>(R.id.naz1)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    finish()
                }
            })
        findViewById<Button>(R.id.naz2)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    finish()
                }
            })
    }
}
