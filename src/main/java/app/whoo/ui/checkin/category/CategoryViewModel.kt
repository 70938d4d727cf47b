/*
 * Holds the category screen's search text, which starts as "" so the first observation lists every
 * named category. The selectable categories are fetched again from CheckInCategoryType on every
 * read.
 */
package app.whoo.ui.checkin.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.whoo.ui.checkin.CheckInCategoryType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CategoryViewModel @Inject constructor() : ViewModel() {
    val searchCategoryText = MutableLiveData("")

    private val _spotName = MutableLiveData<String>()

    val selectableCategories: List<CheckInCategoryType>
        get() = CheckInCategoryType.selectable()

    val spotName: LiveData<String>
        get() = _spotName
}
