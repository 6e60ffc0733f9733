/*
 * Holds the per-exam analyses loaded for one test session.
 */
package com.example.test_session.features.resultSession.analysis

data class TestAnalysisResult(var data: List<ExamAnalyse>)
