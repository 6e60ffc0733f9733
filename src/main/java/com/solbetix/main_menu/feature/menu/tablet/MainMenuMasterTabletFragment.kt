/*
 * Shows the tablet master menu list and passes the chosen item type to a view model scoped to the
 * activity. The fragment owns a presenter that holds the selection. The presenter calls back
 * showMenuItems to fill the recycler and showItemContent to publish the selection. On first
 * creation the menu is reset to its default selection. After recreation, the selection is read
 * back from the state the presenter saved.
 */
package com.solbetix.main_menu.feature.menu.tablet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.solbetix.content.FlavourSettingsLive
import com.solbetix.main_menu.databinding.FragmentMainMenuMasterTabletBinding
import com.solbetix.session_commons.MainMenuMasterTabletViewModel
import com.solbetix.session_commons.domain.MainMenuMasterTabletItem

class MainMenuMasterTabletFragment : Fragment(), MainMenuMasterTabletView {

    private var _binding: FragmentMainMenuMasterTabletBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var presenter: MainMenuMasterTabletPresenter? = null
    private val mainMenuViewModel: MainMenuMasterTabletViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new presenter starts with a fresh selection, so a selection from before recreation
        // can only come back through the bundle.
        presenter = MainMenuMasterTabletPresenter(this, FlavourSettingsLive(requireContext().applicationContext))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMainMenuMasterTabletBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(savedInstanceState!=null){
            presenter?.resumeMenuOptions(savedInstanceState)
        }else{
            refreshListItems()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
       super.onSaveInstanceState(outState)
        presenter?.saveState(outState)
    }

    override fun showMenuItems(listItems: List<MainMenuMasterTabletItem>) {
        // Each call installs a new adapter; a tap goes to the presenter, which answers through
        // showItemContent.
        binding.menuItemsRecycler?.let {
            it.adapter = MainMenuMasterTabletAdapter(listItems).apply {
                setSelectionListener { type ->
                    presenter?.selectOtherItem(type)
                }
            }
        }

    }

    override fun showItemContent(type: MainMenuMasterTabletItem.Type) {
        mainMenuViewModel.selectItem(type)
    }

    private fun refreshListItems() {
        presenter?.showMenu()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
