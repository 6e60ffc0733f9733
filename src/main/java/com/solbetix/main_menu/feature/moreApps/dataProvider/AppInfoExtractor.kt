/*
 * Declares an abstract base that hands a Context to subclasses as mContext.
 */
package com.solbetix.main_menu.feature.moreApps.dataProvider

import android.content.Context

internal abstract class AppInfoExtractor(protected val mContext: Context)
