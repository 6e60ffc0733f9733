/*
 * Lets the user pick a font size with a slider and a font with a swipeable pager, and previews
 * both on a sample question and its four answers. Slider moves write to the FontSizePref held in
 * pref and then push its resultSize, as pixels, onto the preview views and size label. Page
 * changes save the chosen font path through FontHelperPreferenceSettings and restyle the same five
 * views with FontHelper. The listeners are attached before the initial values are set, so those
 * setup calls arrive with fromUser false or before any page listener exists.
 */
package com.solbetix.application_settings.feature

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.example.content_utils.fontSettings.FontNameFragment

import com.solbetix.application_settings.R
import com.solbetix.ui_components.ApplicationFonts
import com.solbetix.ui_components.FontHelper
import com.solbetix.ui_components.FontHelperPreferenceSettings
import com.solbetix.ui_components.FontSizePref
import com.solbetix.utils.extensions.setOwnBar

class FontSizeSettingActivity : AppCompatActivity(), SeekBar.OnSeekBarChangeListener {

    /**
     * Shared by onCreate and onProgressChanged; every user slider move writes currentFontSize into
     * it before resultSize is read back.
     */
    private val pref: FontSizePref = FontSizePref(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_font_size_setting)
        setOwnBar(R.id.toolbar)
        val seekBar = findViewById<SeekBar>(R.id.seekBar)
        seekBar.setOnSeekBarChangeListener(this)
        // The slider spans twice the default, so with a defaultDimension of 16 it runs from 0 to
        // 32 and the default sits at the midpoint.
        seekBar.max = (pref.defaultDimension * 2).toInt()
        seekBar.progress = pref.currentFontSize.toInt()
        applyFontSize(pref.resultSize)
        setUpFontPager()
    }

    /**
     * One page a font; the page the user settles on is the saved question font.
     */
    private fun setUpFontPager() {
        val applicationFonts = ApplicationFonts(this)
        val fonts = applicationFonts.getAllFontsAvailable()
        val pager = findViewById<ViewPager>(R.id.fontPager)
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fonts.size
            override fun getItem(position: Int) = FontNameFragment.newInstance(fonts[position].name)
        }
        // The start page is set before the page listener is added, so restoring the saved font
        // does not save it again.
        pager.currentItem = applicationFonts.getIndexCurrentFontSelected()
        applyFont()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The path is saved before applyFont runs, so the views are restyled only after
                // the new choice is stored.
                FontHelperPreferenceSettings.saveUserSelectedFont(this@FontSizeSettingActivity, fonts[position].fontPath)
                applyFont()
            }
        })
    }

    private fun applyFont() {
        // These are the same five views that applyFontSize resizes.
        for (id in listOf(R.id.questionText, R.id.firstAnswer, R.id.secondAnswer, R.id.thirdAnswer, R.id.fourthAnswer)) {
            FontHelper(this, findViewById(id)).applyCurrentFontSettings()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button closes the screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Setting max and progress in onCreate reaches this callback with fromUser false, and
        // returning here keeps those calls from writing back to pref.
        if (!fromUser) {
            return
        }
        pref.currentFontSize = progress.toFloat()
        applyFontSize(pref.resultSize)
    }

    private fun applyFontSize(fontSize: Float) {
        findViewById<TextView>(R.id.fontSizeLabel).setText(fontSize.toString())
        // The size is applied as raw pixels, not scaled units.
        findViewById<TextView>(R.id.questionText).setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        findViewById<RadioButton>(R.id.firstAnswer).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fontSize
        )
        findViewById<RadioButton>(R.id.secondAnswer).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fontSize
        )
        findViewById<RadioButton>(R.id.thirdAnswer).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fontSize
        )
        findViewById<RadioButton>(R.id.fourthAnswer).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fontSize
        )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FontSizeSettingActivity::class.java))
        }
    }
}
