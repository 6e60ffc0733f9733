package com.example.dashboard.data

import android.content.Context
import com.example.dashboard.R
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

interface DomainInfoDataSource {
    val info: DomainsInfo
}

/**
 * The exam domains: each has its weight in the real exam and the chapters of the content that it
 * covers, whose names name it.
 */
@Serializable
class DomainsInfo(val domains: List<Domain>) {
    @Serializable
    class Domain(val weightPercentage: Int, val chapterIds: List<Int>)
}

class DomainInfoBundledDataSource(private val context: Context) : DomainInfoDataSource {
    override val info: DomainsInfo by lazy {
        val text = context.resources.openRawResource(R.raw.domain_info).bufferedReader().use { it.readText() }
        Json.decodeFromString(DomainsInfo.serializer(), text)
    }
}
