package com.solbetix.ui_components

/**
 * fontPath is the asset name under assets/fonts without ".ttf", or "Default".
 */
data class FontInfo(val name: String, val fontPath: String)
