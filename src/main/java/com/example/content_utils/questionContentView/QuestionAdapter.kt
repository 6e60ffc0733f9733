package com.example.content_utils.questionContentView

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.content_utils.R
import com.solbetix.ui_components.FontHelper
import com.solbetix.ui_components.TextViewFont
import com.solbetix.ui_components.extensions.fromHtml

/**
 * The rows of one question: explanation, text, code and answers, in the order of the items given.
 * Answers are radio buttons for single choice and check boxes for multiple choice.
 */
class QuestionAdapter(
    private var items: MutableList<QuestionListItem>,
    private val eventsListener: Events
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Events {
        fun onShowCode(codeOutput: String)
    }

    var isSelectionEnabled: Boolean = true
    private var isSingleChoice = true
    private var answerIdsSelectionListener: (List<Int>) -> Unit = {}

    val selectedIds: List<Int>
        get() = answers().filter { it.isActive }.map { it.answerId }

    fun setAnswerIdsSelectionListener(listener: (List<Int>) -> Unit) {
        answerIdsSelectionListener = listener
    }

    fun updateContent(
        items: MutableList<QuestionListItem>,
        isSingleChoice: Boolean = items.none { it.type == QuestionListItem.Type.MultiAnswer }
    ) {
        this.items = items
        this.isSingleChoice = isSingleChoice
        notifyDataSetChanged()
    }

    private fun answers() = items.mapNotNull { it.model as? AnswerQuestionListModel }

    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun getItemId(position: Int): Long {
        val model = items[position].model
        return if (model is AnswerQuestionListModel) model.answerId.toLong() else -(position + 1L)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (QuestionListItem.Type.values()[viewType]) {
            QuestionListItem.Type.Explanation -> R.layout.item_question_explanation
            QuestionListItem.Type.Text -> R.layout.item_question_text
            QuestionListItem.Type.CodeWrap -> R.layout.item_question_code_wrap
            QuestionListItem.Type.CodeNonWrap -> R.layout.item_question_code_non_wrap
            QuestionListItem.Type.SingleAnswer -> R.layout.item_question_single_answer
            QuestionListItem.Type.MultiAnswer -> R.layout.item_question_multi_answer
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        when (item.type) {
            QuestionListItem.Type.Explanation, QuestionListItem.Type.Text ->
                bindText(view.findViewById(R.id.questionItemText), item.model as String)
            QuestionListItem.Type.CodeWrap, QuestionListItem.Type.CodeNonWrap ->
                bindCode(view, item.model as CodeQuestionListModel)
            QuestionListItem.Type.SingleAnswer, QuestionListItem.Type.MultiAnswer ->
                bindAnswer(view.findViewById(R.id.answerButton), item.model as AnswerQuestionListModel)
        }
    }

    private fun bindText(textView: TextViewFont, text: String) {
        textView.text = text.fromHtml(textView.context)
        textView.applyFontSettings()
        textView.applyFontSizeSettings()
    }

    private fun bindCode(view: View, model: CodeQuestionListModel) {
        val codeText = view.findViewById<TextView>(R.id.codeText)
        codeText.text = model.inputCode
        FontHelper(view.context, codeText).applyCurrentFontSizePreference()
        view.findViewById<View>(R.id.showOutputButton).apply {
            visibility = if (model.outputCode.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { eventsListener.onShowCode(model.outputCode) }
        }
    }

    private fun bindAnswer(button: CompoundButton, model: AnswerQuestionListModel) {
        button.text = model.answerText.fromHtml(button.context)
        button.isChecked = model.isActive
        FontHelper(button.context, button).apply {
            applyCurrentFontSettings()
            applyCurrentFontSizePreference()
        }
        val defaultColors = button.getTag(R.id.answerButton) as? ColorStateList
            ?: button.textColors.also { button.setTag(R.id.answerButton, it) }
        when (model.answerType) {
            AnswerQuestionListModel.Type.Correct -> button.setTextColor(ContextCompat.getColor(button.context, R.color.answerCorrect))
            AnswerQuestionListModel.Type.Wrong -> button.setTextColor(ContextCompat.getColor(button.context, R.color.answerWrong))
            AnswerQuestionListModel.Type.NotAnswered -> button.setTextColor(defaultColors)
        }
        button.setOnClickListener { selectAnswer(model) }
    }

    private fun selectAnswer(model: AnswerQuestionListModel) {
        if (isSelectionEnabled) {
            if (isSingleChoice) {
                answers().forEach { it.isActive = it.answerId == model.answerId }
            } else {
                model.isActive = !model.isActive
            }
            answerIdsSelectionListener(selectedIds)
        }
        notifyDataSetChanged()
    }
}
