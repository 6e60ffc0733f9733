/*
 * Builds the test-session screens' view models for ViewModelProvider by matching the requested
 * class name against each supported type. Most instances are read from a TestSessionComponent,
 * which is fetched lazily through TestSessionFactory using the stored Context. The session view
 * model is instead assembled here from the component's use cases plus a new TimeModuleImpl.
 */
package com.example.test_session.features

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.example.test_session.di.TestSessionComponent
import com.example.test_session.di.TestSessionFactory
import com.example.test_session.features.questionResponseAnalysis.QuestionResponseAnalysisViewModel
import com.example.test_session.features.resultSession.analysis.TestSessionResultAnalysisViewModel
import com.example.test_session.features.resultSession.percents.TestSessionResultPercentsViewModel
import com.example.test_session.features.resultSession.questionNumbers.TestSessionQuestionNumbersViewModel
import com.example.test_session.features.reviewSession.ReviewTestSessionViewModel
import com.example.test_session.features.session.TestSessionViewModel
import com.example.test_session.features.start.TestSessionStartViewModel
import com.solbetix.core.TimeModuleImpl

internal class TestSessionViewModelsFactory(private val context: Context) :
    ViewModelProvider.Factory {
    /**
     * Matching compares fully qualified class names, so only the exact listed classes resolve. A
     * subclass or any other type falls to the else branch and throws. The unchecked cast to T
     * relies on each branch yielding an instance of the class it matched.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass.name) {
            TestSessionStartViewModel::class.java.name -> {
                component.testSessionStartViewModel
            }
            TestSessionViewModel::class.java.name -> {
                createSessionViewModel()
            }
            TestSessionResultPercentsViewModel::class.java.name -> {
                component.testSessionResultPercentsViewModel
            }
            TestSessionQuestionNumbersViewModel::class.java.name -> {
                component.testSessionQuestionNumbersViewModel
            }
            TestSessionResultAnalysisViewModel::class.java.name -> {
                component.testSessionResultAnalysisViewModel
            }
            QuestionResponseAnalysisViewModel::class.java.name -> {
                component.questionResponseAnalysisViewModel
            }
            ReviewTestSessionViewModel::class.java.name -> {
                component.reviewTestSessionViewModel
            }
            else -> {
                throw RuntimeException("Not support type")
            }
        } as T
    }

    /**
     * Built here rather than read from the component, so every call gets its own TimeModuleImpl
     * alongside the component's session and analytics use cases.
     */
    private fun createSessionViewModel(): TestSessionViewModel {
        return TestSessionViewModel(
            useCase = component.testSessionUseCase,
            timeModule = TimeModuleImpl(),
            analyticsUseCase = component.testSessionAnalyticsUseCase,
        )
    }

    /**
     * Resolved on the first create call rather than at construction, so each factory instance
     * looks the component up once and reuses it for every later view model.
     */
    private val component: TestSessionComponent by lazy {
        TestSessionFactory.getComponent(context)
    }
}
