/*
 * Shows start and resume controls for a test session and passes taps on to an eventsListener
 * through StartSessionViewContract. The constructor inflates the layout, binds each child view and
 * sets up the click handlers, then applies the XML attributes; after that, property setters write
 * values straight into those bound views. Exam selection is shared state: the chosen ids are read
 * from and written back to StartSessionPreference, and each assignment to examNames builds a new
 * list adapter whose callback feeds changes into selectedExamIds.
 */
package com.solbetix.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.solbetix.ui_components.domain.TestSessionExamName
import com.solbetix.ui_components.utils.StartSessionPreference
import com.solbetix.utils.extensions.applyVisibilityFlag
import com.solbetix.utils.extensions.timeToString
import com.solbetix.utils.extensions.toReadableDate

class StartResumeButtonsView : FrameLayout, StartSessionViewContract {

    override var eventsListener: StartSessionViewContract.Events? = null

    /**
     * True shows the exam-name list and hides the single start button; false does the reverse.
     */
    override var hasMultipleExams: Boolean = false
        set(value) {
            field = value
            layoutExamNames.isVisible = value
            startButton.isVisible = !value
        }

    var isLoadingVisible: Boolean = false

    /**
     * Only this setter updates the title view; the startTitle XML attribute writes the view
     * directly, so this field keeps its empty default in that case.
     */
    var startButtonTitle: String = ""
        set(value) {
            field = value
            startButtonTitleTextView.text = value
        }

    //state
    private var selectedExamIds: List<Int> = listOf()
        set(value) {
            // Every assignment is saved to StartSessionPreference, and an empty list disables the
            // exam-selection start button.
            field = value
            StartSessionPreference(context).selectedExamIds = value
            startExamSelectionButton.isEnabled = field.isNotEmpty()
        }

    override var resumeInfo: ResumeButtonInfo? = null
        set(value) {
            field = value
            // A null value leaves the previously shown date, progress and time as they were. A
            // zero timestamp or zero spent time is shown as Unknown, so createdTimeMilliseconds of
            // 0L gives Unknown rather than a formatted date.
            value?.let {
                startDateTextView.text =
                    if (it.createdTimeMilliseconds == 0L)
                        "Unknown"
                    else
                        it.createdTimeMilliseconds.toReadableDate()
                progressTextView.text = it.currentProgress
                spentTimeTextView.text =
                    if (it.spentTimeMilliseconds == 0L)
                        "Unknown"
                    else
                        it.spentTimeMilliseconds.timeToString()
            }
        }

    override var totalQuestions: Int = 0

    override var resumeSectionName: String = ""

    override var examNames: List<TestSessionExamName> = listOf()
        set(value) {
            // Reloading the stored ids first also writes them back and refreshes the button state.
            // Each exam is flagged before the adapter is built, so with stored ids [2, 5] and
            // exams 1, 2 and 3, only exam 2 starts selected while selectedExamIds stays [2, 5].
            selectedExamIds = StartSessionPreference(context).selectedExamIds
            value.forEach {
                it.isSelected = selectedExamIds.contains(it.id)
            }
            examNamesRecyclerView.adapter = StartSessionExamNamesAdapter(value).apply {
                // Each selection change from the list goes through the selectedExamIds setter,
                // which saves it and updates the button.
                setOnSelectedIdsChanged {
                    selectedExamIds = it
                }
            }
            field = value
        }

    override var isQuestionsChangerEnabled: Boolean = false
        set(value) {
            field = value
            changeCountButton?.isEnabled = value
        }

    override var isProgressVisible: Boolean = true
        set(value) {
            field = value
            loadingLayout?.applyVisibilityFlag(value)
        }

    override var isResumeVisible: Boolean = false
        set(value) {
            field = value
            resumeButton?.applyVisibilityFlag(value)
        }

    override var questionsCount: Int = 0
        set(value) {
            field = value
            newSessionQstCountTextView?.text = "${value}"
        }

    /**
     * Bound once in inflate. Property initializers above set only backing fields without running
     * setters, so these views are not touched before binding.
     */
    private lateinit var startDateTextView: TextView
    private lateinit var progressTextView: TextView
    private lateinit var spentTimeTextView: TextView
    private lateinit var examNamesRecyclerView: RecyclerView
    private lateinit var layoutExamNames: FrameLayout
    private lateinit var startButtonTitleTextView: TextView
    private lateinit var contentTypeTextView: TextView
    private lateinit var loadingLayout: ConstraintLayout
    private lateinit var newSessionQstCountTextView: TextView
    private lateinit var startButton: MaterialCardView
    private lateinit var resumeButton: MaterialCardView
    private lateinit var changeCountButton: MaterialButton
    private lateinit var startExamSelectionButton: MaterialButton

    /**
     * Inflation must come before init because the attribute handling writes into child views that
     * exist only after inflating.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate()
        init(attrs)
    }

    private fun inflate() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_start_resume_buttons, this, true)
        startDateTextView = view.findViewById(R.id.startDateTextView)
        progressTextView = view.findViewById(R.id.progressTextView)
        spentTimeTextView = view.findViewById(R.id.spentTimeTextView)
        examNamesRecyclerView = view.findViewById(R.id.examNamesRecyclerView)
        layoutExamNames = view.findViewById(R.id.layoutExamNames)
        startButtonTitleTextView = view.findViewById(R.id.startButtonTitleTextView)
        contentTypeTextView = view.findViewById(R.id.contentTypeTextView)
        loadingLayout = view.findViewById(R.id.loadingLayout)
        newSessionQstCountTextView = view.findViewById(R.id.newSessionQstCountTextView)
        startButton = view.findViewById(R.id.startButton)
        resumeButton = view.findViewById(R.id.resumeButton)
        changeCountButton = view.findViewById(R.id.changeCountButton)
        startExamSelectionButton = view.findViewById(R.id.startExamSelectionButton)

        // Handlers read eventsListener at tap time, so a listener assigned after construction
        // still gets clicks; with none set, a tap does nothing.
        startButton.setOnClickListener { eventsListener?.onStartClicked() }
        resumeButton.setOnClickListener { eventsListener?.onResumeClicked() }
        // Sends the total and chosen count as they are at the moment of the tap.
        changeCountButton.setOnClickListener {
            eventsListener?.showQuestionsCountChanger(totalQuestions, questionsCount)
        }

        startExamSelectionButton.setOnClickListener {
            eventsListener?.onStartWithExamSelection(selectedExamIds)
        }
    }

    private fun init(attrs: AttributeSet?, defStyle: Int = 0) {
        val attributes = context.obtainStyledAttributes(
                attrs, R.styleable.StartResumeButtonsView, defStyle, 0)

        // Each attribute is applied only when present in XML, leaving the layout's own values
        // otherwise, so the true fallback in getBoolean is never reached.
        if (attributes.hasValue(R.styleable.StartResumeButtonsView_hasThirdValue)) {
            val isVisible = attributes.getBoolean(R.styleable.StartResumeButtonsView_hasThirdValue, true)
            findViewById<TextView>(R.id.thirdStaticLabel).applyVisibilityFlag(isVisible)
        }

        if (attributes.hasValue(R.styleable.StartResumeButtonsView_startTitle)) {
            findViewById<TextView>(R.id.startButtonTitleTextView).text = attributes.getString(R.styleable.StartResumeButtonsView_startTitle)
        }

        if (attributes.hasValue(R.styleable.StartResumeButtonsView_startButtonCountLabel)) {
            findViewById<TextView>(R.id.contentTypeTextView).text =
                    attributes.getString(R.styleable.StartResumeButtonsView_startButtonCountLabel)
        }

        // The TypedArray is recycled once all reads are done.
        attributes.recycle()
    }

}
