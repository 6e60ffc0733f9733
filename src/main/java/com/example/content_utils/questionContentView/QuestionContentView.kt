/*
 * Shows one question in a vertical RecyclerView whose QuestionAdapter exists only after
 * eventsListenerAdapter is set to a non-null value; until then, content updates are skipped and
 * selections read as empty. showQuestion either hands off to showExplanation or converts the
 * question into adapter items, replaces the list and plays a slide-in animation. showExplanation
 * converts with explanations and answer marking, and reports an incorrect session to
 * eventsListener. Selection changes from the adapter are forwarded to
 * eventsListener.onSelectedAnswer.
 */
package com.example.content_utils.questionContentView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.content_utils.R
import com.solbetix.application_settings.preferences.AppPreferences
import com.solbetix.content.domain.Question
import com.solbetix.sessions_storage.domain.TestSessionQuestion

class QuestionContentView : LinearLayout,QuestionContentViewContract {
    enum class AppearanceTextDirection {Left,None,Right}

    /**
     * Only the attribute constructor is declared, so the view can be inflated from XML but not
     * built from a Context alone.
     */
    constructor(context: Context, attrs: AttributeSet):super(context,attrs){
        inflate()
    }

    override var eventsListener:QuestionContentViewContract.Events? = null
    private var appearanceQuestion = AppearanceTextDirection.None
    override var isExplanationTextVisible = false

    private lateinit var questionContent: RecyclerView

    var isSelectionEnabled: Boolean = true

    /**
     * Reads the adapter's live selection, or an empty list while no QuestionAdapter is attached.
     */
    override val selectedAnswerIds: List<Int>
        get() = (questionContent.adapter as? QuestionAdapter)?.selectedIds ?: emptyList()

    override fun showQuestion(questionToShow: QuestionToShow){
        if(questionToShow.shouldShowExplanation){
            // Builds a session entry from the current selection, so it is colorized and a
            // wrong-answer event is fired only when the selection is wrong.
            showExplanation(
                sessionQuestion = TestSessionQuestion(questionToShow.question.id,false,0).apply {
                    updateAnswer(selectedAnswerIds, questionToShow.question.isAnswerCorrect(selectedAnswerIds))
                },
                contentQuestion = questionToShow.question
            )
        } else{
            // The wrap preference is read on every call, so a changed setting applies to the next
            // question shown.
            val converter = QuestionAdapterConverter(wrapCode = AppPreferences.shouldWrapCode(context))
            // A null compilation output is passed on as an empty string.
            val content = converter.convert(questionToShow.question, questionToShow.selectedAnswersIds, questionToShow.question.compilationOutput?:"")

            (questionContent.adapter as? QuestionAdapter)?.updateContent(content.toMutableList(), questionToShow.question.isMultiChoice.not())
            setAppearanceQuestion(questionToShow.direction)
            // Resets the scroll so a new question starts at its top instead of keeping the
            // previous offset.
            questionContent.scrollToPosition(0)
            isExplanationTextVisible = false
        }
    }


    override fun showExplanation(sessionQuestion: TestSessionQuestion, contentQuestion: Question) {
        isExplanationTextVisible = true
        val canBreakLongWords: Boolean = AppPreferences.shouldWrapCode(context)
        // A session with no recorded answers falls back to what is currently selected in the list.
        val answeredIds = sessionQuestion.answeredIds.ifEmpty { selectedAnswerIds }
        val converter = QuestionAdapterConverter(showExplanation = true, markAnswers = true, wrapCode = canBreakLongWords)
        val adapterItems = converter.convert(contentQuestion, answeredIds, contentQuestion.compilationOutput?:"")
        (questionContent.adapter as? QuestionAdapter)?.updateContent(adapterItems.toMutableList())
        questionContent.scrollToPosition(0)

        // This fires on every call with an incorrect session, including when a stored wrong answer
        // is shown again.
        if(!sessionQuestion.isAnsweredCorrect) eventsListener?.onUserAnsweredWrong()
    }

    // Slides the list items in from the given side; None keeps the current state untouched.
    private fun setAppearanceQuestion(value:AppearanceTextDirection){
        if (value == AppearanceTextDirection.None) return
        val animationId = if (value == AppearanceTextDirection.Right) R.anim.layout_slide_from_rigth else R.anim.layout_slide_from_left
        val controller = AnimationUtils.loadLayoutAnimation(context, animationId)
        questionContent.layoutAnimation = controller
        questionContent.scheduleLayoutAnimation()
        appearanceQuestion = value
    }

    /**
     * A non-null value replaces the adapter with a new, empty one, dropping the current items and
     * selection, while null keeps the old adapter. isSelectionEnabled is copied only at this
     * moment.
     */
    var eventsListenerAdapter: QuestionAdapter.Events? = null
        set(value) {
            field = value
            if (value != null) {
                questionContent.adapter = QuestionAdapter(ArrayList(), eventsListener = value).apply {
                    isSelectionEnabled = this@QuestionContentView.isSelectionEnabled
                    setHasStableIds(true)
                    setAnswerIdsSelectionListener {selected->
                        eventsListener?.onSelectedAnswer(selected)
                    }
                }
            }
        }

    /**
     * Rebinds every row with the existing items, so bindings that read current settings pick them
     * up.
     */
    fun refreshFontSettings(){
        questionContent.adapter?.notifyDataSetChanged()
    }


    /**
     * Runs from the constructor so questionContent is assigned before any other member touches it;
     * attachToRoot adds the layout as a child of this view.
     */
    private fun inflate(){
        questionContent = LayoutInflater.from(context).inflate(R.layout.view_question_content, this, true)
            .findViewById(R.id.questionContentList)

        questionContent.layoutManager = LinearLayoutManager(context)
    }
}
