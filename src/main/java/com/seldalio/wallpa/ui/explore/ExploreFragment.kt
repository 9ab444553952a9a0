/*
 * Shows a two-column grid of categories fetched through the shared ApiRepositoryHolder.
 * onCreateView inflates the binding, onViewCreated sets the grid and starts watching connectivity,
 * and loadCategories starts the fetch whose results an ExploreCategoryObserver handles. Both
 * observers are tied to the view lifecycle, so they stop when onDestroyView clears the binding.
 */
package com.seldalio.wallpa.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.MultiTypeAdapter
import app.core.FavoriteLiveData
import app.navigation.ObserverCallback
import app.wallpaper.fetch.ApiRepositoryHolder
import com.seldalio.wallpa.models.Category
import com.wallpa.surface.databinding.FragmentExploreBinding
import observers.ExploreCategoryObserver

/**
 * Explore tab: the server's categories in a grid; a tap opens that category.
 */
class ExploreFragment : Fragment() {
    private var _binding: FragmentExploreBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that span.
     */
    val binding get() = _binding!!
    var categories: MutableList<Category> = mutableListOf()
    lateinit var adapter: MultiTypeAdapter
    /**
     * Created on the first value access and scoped to this fragment, so repeated loads reuse one
     * holder.
     */
    val viewModel: Lazy<ApiRepositoryHolder> = lazy { ViewModelProvider(this).get(ApiRepositoryHolder::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentExploreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Connectivity (kind 1) loads the categories while none are shown.
        FavoriteLiveData(requireContext().applicationContext)
            .observe(viewLifecycleOwner, ObserverCallback(1, ExploreCategoryObserver(this, 1)))
    }

    fun loadCategories() {
        viewModel.value.fetchCategories().observe(viewLifecycleOwner, ObserverCallback(0, ExploreCategoryObserver(this, 0)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view tree.
        _binding = null
    }
}
