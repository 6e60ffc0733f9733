/*
 * Builds the question-answer storage chain. A QuestionAnswersDatabaseSource made from the module's
 * Context and the injected CurrentExam becomes the DataSource. The repository wraps it and is
 * exposed under a name. Neither provider is scoped, so each injection builds new objects.
 */
package com.solbetix.session_commons.di

import android.content.Context
import com.solbetix.content.domain.CurrentExam
import com.solbetix.session_commons.data.QuestionAnswersDatabaseSource
import com.solbetix.session_commons.data.QuestionAnswersRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SessionCommonsModule(private val context: Context) {
    @Provides
    fun provideQuestionAnswersDataSource(currentExam: CurrentExam): QuestionAnswersRepository.DataSource =
        QuestionAnswersDatabaseSource(context, currentExam)

    @Provides
    @Named(LOCAL_QUESTION_ANSWERS_REPOSITORY)
    fun provideLocalQuestionAnswersRepository(dataSource: QuestionAnswersRepository.DataSource): QuestionAnswersRepository =
        QuestionAnswersRepository(dataSource)

    companion object {
        // An injection point must use this same constant in @Named to receive the repository.
        const val LOCAL_QUESTION_ANSWERS_REPOSITORY = "LocalQuestionAnswers"
    }
}
