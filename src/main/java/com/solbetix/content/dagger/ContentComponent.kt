/*
 * Singleton Dagger component exposing the content repository, exam preselection, current exam and
 * app content repository, built from the content and core modules.
 */
package com.solbetix.content.dagger

import com.solbetix.content.data.AppContentRepository
import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.CurrentExam
import com.solbetix.content.domain.ExamPreselection
import com.solbetix.core.di.CoreModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ContentModule::class, CoreModule::class])
interface ContentComponent {
    val repository: ContentRepository
    val examPreselection: ExamPreselection
    val currentExam: CurrentExam
    fun appContentRepo(): AppContentRepository
}
