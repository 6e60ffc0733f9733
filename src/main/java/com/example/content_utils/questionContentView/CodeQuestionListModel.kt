package com.example.content_utils.questionContentView

data class CodeQuestionListModel(val inputCode: String, val outputCode: String)
