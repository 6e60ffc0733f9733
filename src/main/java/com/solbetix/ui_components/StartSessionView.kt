/*
 * Presents a session start panel with a question count, an optional resume button, a progress
 * indicator and an exam-name list, and reports taps to an eventsListener through
 * StartSessionViewContract. The constructor inflates the layout and binds the child views with
 * their click handlers, then applies the unitNameMessage XML attribute; property setters update
 * the bound views after that. Selected exam ids are kept in StartSessionPreference: assigning
 * examNames reloads them, marks the matching exams and installs a new adapter whose selection
 * callback writes back through selectedExamIds.
 */
package com.solbetix.ui_components

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.solbetix.ui_components.domain.TestSessionExamName
import com.solbetix.ui_components.utils.StartSessionPreference

class StartSessionView : FrameLayout, StartSessionViewContract {

    override var eventsListener: StartSessionViewContract.Events? = null

    override var isQuestionsChangerEnabled = false
        set(value) {
            // Enables or disables the button that asks the listener to show the count changer.
            changeQuestionsCountButton.isEnabled = value
            field = value
        }

    override var isProgressVisible: Boolean = false
        set(value) {
            checkingProgress.isVisible = value
            field = value
        }

    override var isResumeVisible: Boolean = false
        set(value) {
            resumeButton.isVisible = value
            field = value
        }

    override var questionsCount: Int = 0
        set(value) {
            field = value
            questionsCountTextView.text = value.toString()
        }

    override var totalQuestions: Int = 0

    override var resumeSectionName: String = ""
        set(value) {
            // Displayed in a text view that inflate sets up with an underline.
            sectionNameTextView.text = value
            field = value
        }
    private lateinit var sectionNameTextView: TextView

    override var hasMultipleExams: Boolean = false
        set(value) {
            field = value
            layoutExamNames.isVisible = value
            startSessionButton.isVisible = !value
        }

    override var examNames: List<TestSessionExamName> = listOf()
        set(value) {
            field = value
            // The stored ids are reapplied on each assignment, so a rebuilt list keeps earlier
            // selections whose ids still appear. The setter call also rewrites the preference and
            // updates the button state.
            selectedExamIds = StartSessionPreference(context).selectedExamIds
            value.forEach {
                it.isSelected = selectedExamIds.contains(it.id)
            }
            examNamesRecyclerView.adapter = StartSessionExamNamesAdapter(value).apply {
                setOnSelectedIdsChanged {
                    selectedExamIds = it
                }
            }
        }

    /**
     * Only stored here; unlike the other properties it updates no view.
     */
    override var resumeInfo: ResumeButtonInfo? = null

    /**
     * Any change is saved and enables the exam-selection start button only when at least one id is
     * chosen.
     */
    private var selectedExamIds = listOf<Int>()
        set(value) {
            field = value
            StartSessionPreference(context).selectedExamIds = value
            startExamSelectionButton.isEnabled = field.isNotEmpty()
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // inflate must run before applyAttributes, which writes into countUnitMessage bound there.
        inflate()
        applyAttributes(attrs)
    }

    private lateinit var startSessionButton: MaterialCardView
    private lateinit var questionsCountTextView: TextView
    private lateinit var countUnitMessage: TextView
    private lateinit var checkingProgress: LinearLayout
    private lateinit var resumeButton: MaterialCardView
    private lateinit var changeQuestionsCountButton: MaterialButton
    private lateinit var layoutExamNames: MaterialCardView
    private lateinit var examNamesRecyclerView: RecyclerView
    private lateinit var startExamSelectionButton: MaterialButton

    private fun inflate() {
        LayoutInflater.from(context).inflate(R.layout.view_start_session, this, true)
        startSessionButton = findViewById(R.id.startSessionButton)
        questionsCountTextView = findViewById(R.id.questionsCountTextView)
        countUnitMessage = findViewById(R.id.countUnitMessage)
        checkingProgress = findViewById(R.id.checkingProgress)
        resumeButton = findViewById(R.id.resumeButton)
        changeQuestionsCountButton = findViewById(R.id.changeQuestionsCountButton)
        layoutExamNames = findViewById(R.id.layoutExamNames)
        examNamesRecyclerView = findViewById(R.id.examNamesRecyclerView)
        startExamSelectionButton = findViewById(R.id.startExamSelectionButton)
        sectionNameTextView = findViewById<TextView>(R.id.sectionNameTextView).apply {
            // Adds the underline flag to the existing paint flags instead of replacing them.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // The listener is looked up at tap time; with no eventsListener set, a tap does nothing.
        startSessionButton.setOnClickListener { eventsListener?.onStartClicked() }
        startExamSelectionButton.setOnClickListener {
            eventsListener?.onStartWithExamSelection(selectedExamIds)
        }
        resumeButton.setOnClickListener { eventsListener?.onResumeClicked() }
        changeQuestionsCountButton.setOnClickListener {
            eventsListener?.showQuestionsCountChanger(totalQuestions, questionsCount)
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.StartSessionView, 0, 0).apply {
            if (hasValue(R.styleable.StartSessionView_unitNameMessage)) {
                // getText keeps any styling in the attribute value, unlike getString.
                countUnitMessage.text = getText(R.styleable.StartSessionView_unitNameMessage)
            }

            // The TypedArray is recycled after its single read.
            recycle()
        }
    }

}
