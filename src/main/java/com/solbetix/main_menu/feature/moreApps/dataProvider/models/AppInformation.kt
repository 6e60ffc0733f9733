/*
 * Describes one app: package, name, pro-version package and pro question count, all defaulted.
 */
package com.solbetix.main_menu.feature.moreApps.dataProvider.models

class AppInformation(val packageName: String = "",
                     val name: String = "",
                     val proVersionPackageName: String = "",
                     val proVersionQuestionsNumber: Int = -1)
