/*
 * Runs the app's menu screen. Each of the eight buttons, b1 through b8, starts one of the screen
 * activities with an explicit Intent, and those screens finish themselves to come back here. The
 * activity also owns an Advertisement instance. In onCreate it hands that instance a reference to
 * itself and then calls sett(). In onDestroy it shuts down that same instance's executor, so each
 * menu instance's Advertisement lives exactly as long as the activity.
 */
package com.evtetra.minefarms

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    /**
     * This is created together with the activity instance, so a recreated menu gets a fresh one,
     * and onDestroy shuts down only this instance's executor.
     */
    private val advertisement = Advertisement()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // act is assigned before sett() runs, so whatever sett() does can already reach this
        // activity. Keep the two lines in this order.
        advertisement.act=this@MainActivity
        advertisement.sett()
        // Each listener only pushes a new activity on top of the menu. The menu stays in the back
        // stack underneath, which is why the finish() call on the screen returns here.
        findViewById<Button>(R.id.b1)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(this@MainActivity, Zhelezo::class.java))
                }
            })
        findViewById<Button>(R.id.b2)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(this@MainActivity, Mobi::class.java))
                }
            })
        findViewById<Button>(R.id.b3)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(this@MainActivity, Kaktusi::class.java))
                }
            })
        findViewById<Button>(R.id.b4)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(this@MainActivity, Trostnik::class.java))
                }
            })
        findViewById<Button>(R.id.b5)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(this@MainActivity, Sneg::class.java))
                }
            })
        findViewById<Button>(R.id.b6)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(this@MainActivity, Pshenitza::class.java))
                }
            })
        findViewById<Button>(R.id.b7)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(this@MainActivity, Arbusitikvi::class.java))
                }
            })
        findViewById<Button>(R.id.b8)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(this@MainActivity, Kuritsi::class.java))
                }
            })
    }

    /**
     * This runs whenever this menu instance is destroyed, including on a configuration change,
     * when Android builds a new MainActivity with its own Advertisement.
     */
    override fun onDestroy() {
        // a recreated menu starts its own schedule, so this one's thread must not keep firing
        advertisement.executor.shutdown()
        // The executor is shut down before the superclass tears down the activity.
        super.onDestroy()
    }
}
