package com.solbetix.main_menu.interactors

import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.main_menu.dagger.MainMenuModule
import com.solbetix.main_menu.data.MoreAppsRepository
import com.solbetix.main_menu.feature.moreApps.adapter.ApplicationUpgradesListItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MoreAppsUseCaseTest {

    @Test
    fun theCurrentExamsFileGivesItsRowsAndLeavesOutTheMissingUpdate() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val module = MainMenuModule(context)
        val currentExam = ContentComponentFactory.getComponent(context).currentExam
        val useCase = MoreAppsUseCase(MoreAppsRepository(module.provideMoreAppsDataSource(currentExam)), module.provideApplicationOpener())

        val rows = useCase.getUpgrades()
        assertEquals(
            listOf(ApplicationUpgradesListItem.NextExamInPath::class, ApplicationUpgradesListItem.SimilarApps::class, ApplicationUpgradesListItem.DeveloperPage::class),
            rows.map { it::class }
        )
        assertEquals(2, (rows[1] as ApplicationUpgradesListItem.SimilarApps).data.size)
    }
}
