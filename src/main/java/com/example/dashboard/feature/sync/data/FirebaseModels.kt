package com.example.dashboard.feature.sync.data

import com.solbetix.session_commons.domain.QuestionAnswer

fun toFirebaseModel(answer: QuestionAnswer) = UserProgressFirebaseDataSource.QuestionAnswerFirebaseModelVer2(
    answer.timeMilliseconds, answer.questionId, answer.selectedAnswerIds, answer.isAnswerCorrect, answer.source
)
