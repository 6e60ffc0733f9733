package com.example.glossary.feature

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.glossary.R
import com.example.glossary.data.BundledGlossaryDataSource
import com.example.glossary.data.GlossaryRepository
import com.example.glossary.interactors.GlossaryUseCase
import com.solbetix.utils.extensions.setOwnBar

/**
 * Lists the glossary terms; the search field filters them and highlights the typed text.
 */
class GlossaryActivity : AppCompatActivity() {

    private val viewModel: GlossaryViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val repository = GlossaryRepository(BundledGlossaryDataSource(applicationContext))
                return GlossaryViewModel(GlossaryUseCase(repository)) as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_glossary)
        setOwnBar(R.id.toolbar)

        val adapter = GlossaryAdapter()
        val list = findViewById<RecyclerView>(R.id.glossaryList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter

        findViewById<EditText>(R.id.searchField).doAfterTextChanged {
            viewModel.searchEntries(it?.toString().orEmpty())
        }
        viewModel.glossaryEntries.observe(this) { adapter.showEntries(it) }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GlossaryActivity::class.java))
        }
    }
}
