package com.pririnia.view.composeview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.databinding.ChipsNewItemBinding
import com.pririnia.databinding.FloatContainerBinding
import com.pririnia.databinding.PatientBubbleTokenBinding
import com.pririnia.databinding.PopupChipsDemoBinding
import com.pririnia.databinding.ReffProviderBubbleTokenBinding
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.appointment.model.AppointmentStatusModel
import com.pririnia.main.user.UserModel
import com.pririnia.utils.Constants
import com.pririnia.utils.Validation
import com.pririnia.view.CustomImageView
import com.pririnia.view.FlowLayout
import com.pririnia.view.composeview.ComposeSearchUtility.ComposeDataType
import com.pririnia.view.composeview.ComposeSearchUtility.SelectionType
import com.pririnia.view.composeview.adapter.AutocompleteCustomArrayAdapter
import com.pririnia.view.composeview.adapter.ComposeFilterAdapter

/**
 * A recipient field made of chips ("tokens"). Typing in its text field searches the local address
 * book data of the current ComposeDataType (ComposeSearchUtility) and lists the matches under the
 * field; picking a match adds a chip, unpicking removes it. Chips can also be added from code
 * (addFilterTag, createCustomToken, for example after the address book picker). A tap on a chip
 * selects it and a second tap removes it; the delete key in an empty field does the same for the
 * last chip. In SINGLE selection mode a new chip replaces the old one.
 *
 * The chosen objects are also kept in the shared ComposeSearchUtility selection, where the screens
 * read them. The screen hears about every step through IFloatContainer and can refuse a selection
 * or a chip; the address book icon calls IAddressBookDataListener.
 *
 * Several members are plain fields with setter or getter functions written out, because callers
 * reach them in both forms.
 */
class ComposeChipsView : LinearLayout {

    /**
     * Told about the chips of a ComposeChipsView. Returning false from onTokenCreateBefore or
     * onSelectedItem refuses the chip or the selection.
     */
    interface IFloatContainer {
        fun onTokenCreateBefore(composedView: ComposeChipsView, data: Any, dataType: ComposeDataType, isCustom: Boolean): Boolean

        fun onTokenCreateAfter(composedView: ComposeChipsView, data: Any, dataType: ComposeDataType, isCustom: Boolean)

        fun onViewTextChanged()

        fun onUpdateViewVisibility(composeView: ComposeChipsView, visibleStatus: Int, dataType: ComposeDataType?, isCustom: Boolean)

        fun onTokenRemoved(composedView: ComposeChipsView, mObject: Any, position: Int)

        fun onTokenSelected(composedView: ComposeChipsView, mObject: Any, position: Int, isSelected: Boolean)

        fun onSelectedItem(composedView: ComposeChipsView, token: Any, dataType: ComposeDataType?, isChecked: Boolean): Boolean
    }

    /**
     * Told when the address book icon is tapped, to open the contact picker.
     */
    interface IAddressBookDataListener {
        fun onPickAddressBookContact()
    }

    private lateinit var binding: FloatContainerBinding

    @JvmField
    var edtAddChips: AppCompatAutoCompleteTextView? = null

    val flLayout: FlowLayout
        get() = binding.flLayout

    val ivRightIcon: CustomImageView
        get() = binding.ivRightIcon

    /**
     * The view the match list opens under; this view itself when not set.
     */
    @JvmField
    var dropdownAnchorView: View? = null

    /**
     * Who the chips stand for: patients and providers get their own chip look.
     */
    @JvmField
    var userType: Constants.USER? = null

    /**
     * The number of chips shown.
     */
    @JvmField
    var tokenCount: Int = 0

    /**
     * Ids (comma separated) of the users already in the conversation; they are left out of the
     * matches, like the selected value of resetView.
     */
    var addParticipant: String = ""

    val isPopupWindowShown: Boolean
        get() = popupWindow?.isShowing == true

    private var dataType: ComposeDataType? = null
    private var selectionType: SelectionType = SelectionType.MULTIPLE
    private var selectedValue: String = ""
    private var maxSelection = Int.MAX_VALUE
    private var isPririniaSupport = false
    private val tokens = ArrayList<Any>()
    private val tokenViews = ArrayList<View>()
    private var selectedTokenIndex = -1
    private var containerListener: IFloatContainer? = null
    private var addressBookDataListener: IAddressBookDataListener? = null
    private var popupWindow: PopupWindow? = null
    private var popupBinding: PopupChipsDemoBinding? = null
    private var popupAdapter: ComposeFilterAdapter? = null
    private val searchHandler = Handler(Looper.getMainLooper())
    private val searchRunnable = Runnable { searchTypedText() }
    private var keepPopupOnClear = false

    /**
     * Takes the ticks and unticks of the match lists.
     */
    private val onMultiSelection = object : OnMultiSelectionListener {
        override fun onSelectedItem(view: View?, obj: Any?, dataType: ComposeDataType?, state: Boolean?): Boolean {
            return onListItemSelected(obj, dataType, state)
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        binding = FloatContainerBinding.inflate(LayoutInflater.from(context), this, true)
        edtAddChips = binding.acAddChips
        binding.pbSearchUser.visibility = View.GONE

        binding.acAddChips.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                containerListener?.onViewTextChanged()
                scheduleSearch()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.acAddChips.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                binding.acAddChips.text.isNullOrEmpty() && tokens.isNotEmpty()
            ) {
                onTokenTapped(tokens.size - 1)
                true
            } else false
        }
        binding.ivRightIcon.setOnClickListener { addressBookDataListener?.onPickAddressBookContact() }
        binding.txtDone.setOnClickListener {
            hidePopupwindow()
            binding.acAddChips.dismissDropDown()
            containerListener?.onUpdateViewVisibility(this, View.GONE, dataType, false)
        }
    }

    fun setContainerListener(containerListener: IFloatContainer?) {
        this.containerListener = containerListener
    }

    fun setAddressBookDataListener(addressBookDataListener: IAddressBookDataListener?) {
        this.addressBookDataListener = addressBookDataListener
    }

    fun setDropdownAnchorView(dropdownAnchorView: View?) {
        this.dropdownAnchorView = dropdownAnchorView
    }

    fun getEdtAddChips(): AppCompatAutoCompleteTextView? = edtAddChips

    fun setUserType(userType: Constants.USER?) {
        this.userType = userType
    }

    fun getTokenCount(): Int = tokenCount

    fun getMaxSelection(): Int = maxSelection

    /**
     * No chip is added beyond this count.
     */
    fun setMaxSelection(maxSelection: Int) {
        this.maxSelection = maxSelection
    }

    /**
     * The object of the chip at the index, or null.
     */
    fun getTokenData(index: Int): Any? = tokens.getOrNull(index)

    fun setVisibility(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun rightIconVisibility(isVisible: Boolean) {
        binding.ivRightIcon.visibility = if (isVisible && !isPririniaSupport) View.VISIBLE else View.GONE
    }

    fun setHint(@StringRes hint: Int) {
        binding.acAddChips.setHint(hint)
    }

    fun setHintToView(hint: String?) {
        binding.acAddChips.hint = hint
    }

    /**
     * In support mode the chips are fixed: nothing can be typed, added or removed, and the address
     * book icon is hidden.
     */
    fun setPririniaSupport(isPririniaSupport: Boolean) {
        this.isPririniaSupport = isPririniaSupport
        binding.acAddChips.isEnabled = !isPririniaSupport
        if (isPririniaSupport) {
            binding.ivRightIcon.visibility = View.GONE
            hidePopupwindow()
        }
    }

    /**
     * Starts the field again empty for the data type and selection type; the selected value
     * (comma-separated user ids) is left out of the matches.
     */
    fun resetView(mOpenFor: ComposeDataType?, selectionType: SelectionType, selectedValue: String) {
        cancelDbTask()
        hidePopupwindow()
        clearTagView()
        this.dataType = mOpenFor
        this.selectionType = selectionType
        this.selectedValue = selectedValue
        binding.acAddChips.setText("")
    }

    /**
     * Empties the field and sets the data type, selection type and hint.
     */
    fun clearTag(dataType: ComposeDataType?, selectionType: SelectionType, hint: String?) {
        cancelDbTask()
        hidePopupwindow()
        clearTagView()
        this.dataType = dataType
        this.selectionType = selectionType
        binding.acAddChips.setText("")
        setHintToView(hint)
    }

    /**
     * Adds a chip for an object chosen outside the match list (for example in the address book)
     * and records it in the shared selection.
     */
    fun addFilterTag(text: String, data: Any, dataType: ComposeDataType) {
        addToken(text, data, dataType, true, true)
    }

    /**
     * Adds a chip for an object the screen records in the shared selection itself.
     */
    fun createCustomToken(text: String, data: Any, dataType: ComposeDataType) {
        addToken(text, data, dataType, true, false)
    }

    /**
     * Takes the object out of the shared selection; removeView also takes its chip away and
     * isNotify tells the listener.
     */
    fun removeChips(data: Any, dataType: ComposeDataType?, removeView: Boolean, isNotify: Boolean) {
        val index = tokens.indexOf(data)
        if (removeView && index >= 0) removeTokenAt(index)
        ComposeSearchUtility.self.removeSelectedDataType(dataType, data)
        ComposeSearchUtility.self.removeView(data)
        if (isNotify) containerListener?.onTokenRemoved(this, data, index)
    }

    /**
     * Takes the last chip away, leaving the shared selection as it is.
     */
    fun clearLastTag() {
        if (tokens.isNotEmpty()) removeTokenAt(tokens.size - 1)
    }

    /**
     * Takes every chip away, leaving the shared selection as it is.
     */
    fun clearTagView() {
        while (tokens.isNotEmpty()) removeTokenAt(tokens.size - 1)
        selectedTokenIndex = -1
    }

    /**
     * Takes this field's objects, and the data type's whole list, out of the shared selection.
     */
    @JvmOverloads
    fun removeAllSelection(dataType: ComposeDataType? = this.dataType) {
        for (token in tokens) {
            ComposeSearchUtility.self.removeView(token)
        }
        if (dataType != null) ComposeSearchUtility.self.clearSelection(dataType)
        popupAdapter?.notifyDataSetChanged()
    }

    /**
     * Stops a search that was typed but has not run yet.
     */
    fun cancelDbTask() {
        searchHandler.removeCallbacks(searchRunnable)
        binding.pbSearchUser.visibility = View.GONE
    }

    fun performClickOnDoneButton() {
        binding.txtDone.performClick()
    }

    /**
     * Opens the full list of the data type, without typed text; userIds are passed on to the
     * lookup as ComposeSearchUtility.readDataFromDB takes them. The locations' providers take
     * the chosen locations' group ids (given here as userIds) in the place of the search text.
     */
    fun openListDirect(userIds: String) {
        val type = dataType ?: return
        if (isPririniaSupport) return
        showPopup(ComposeSearchUtility.self.readDataFromDB(type, userIds, if (type == ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER) userIds else ""))
    }

    fun hidePopupwindow() {
        popupWindow?.dismiss()
    }

    private fun excludedIds(): String {
        return listOf(selectedValue, addParticipant).filter { it.isNotEmpty() }.joinToString(",")
    }

    private fun scheduleSearch() {
        searchHandler.removeCallbacks(searchRunnable)
        if (binding.acAddChips.text.isNullOrEmpty()) {
            binding.pbSearchUser.visibility = View.GONE
            if (!keepPopupOnClear) hidePopupwindow()
            return
        }
        binding.pbSearchUser.visibility = View.VISIBLE
        searchHandler.postDelayed(searchRunnable, SEARCH_DELAY_MS)
    }

    /**
     * Runs on the main thread like the other readers of the Realm instance the lookup uses.
     */
    private fun searchTypedText() {
        binding.pbSearchUser.visibility = View.GONE
        val type = dataType ?: return
        val text = binding.acAddChips.text?.toString()?.trim() ?: ""
        if (text.isEmpty() || isPririniaSupport) return
        val results = ComposeSearchUtility.self.readDataFromDB(type, excludedIds(), text)
        // An email or phone number that no contact matches is offered as a new (TEMP) recipient,
        // whom the server then asks to be invited.
        if (results.isEmpty() && type == ComposeDataType.ALL_USER_AND_GROUP && (Validation.isValidEmail(text) || Patterns.PHONE.matcher(text).matches())) {
            results.add(UserModel().apply {
                pririnia_handle = text
                if (text.contains("@")) email = text else mobile = text
                user_type_id = Constants.USER.TEMP.value
                userType = Constants.USER.TEMP
            })
        }
        if (autoCompleteFilterList.contains(type)) {
            showAutoCompleteDropDown(type, results)
        } else {
            showPopup(results)
        }
    }

    private fun showAutoCompleteDropDown(type: ComposeDataType, results: ArrayList<Any>) {
        hidePopupwindow()
        val adapter = AutocompleteCustomArrayAdapter(context, type, excludedIds())
        adapter.setFilterDataList(results)
        adapter.setOnMultipleSelection(onMultiSelection)
        binding.acAddChips.setAdapter(adapter)
        (dropdownAnchorView ?: this).let { anchor ->
            if (anchor.id != View.NO_ID) binding.acAddChips.dropDownAnchor = anchor.id
        }
        if (results.isNotEmpty()) binding.acAddChips.showDropDown() else binding.acAddChips.dismissDropDown()
    }

    private fun showPopup(results: ArrayList<Any>) {
        val type = dataType ?: return
        val adapter = ComposeFilterAdapter(context, type, selectionType, results, excludedIds())
        adapter.setAddParticipant(addParticipant)
        adapter.setOnMultipleSelection(onMultiSelection)
        popupAdapter = adapter

        var popupBinding = this.popupBinding
        if (popupBinding == null) {
            popupBinding = PopupChipsDemoBinding.inflate(LayoutInflater.from(context))
            popupBinding.rvChipsUserList.layoutManager = LinearLayoutManager(context)
            this.popupBinding = popupBinding
        }
        popupBinding.rvChipsUserList.adapter = adapter

        val anchor = dropdownAnchorView ?: this
        var popup = popupWindow
        if (popup == null) {
            popup = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            popup.isOutsideTouchable = true
            // Keeps the keyboard up so typing goes on while the list is open.
            popup.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            popupWindow = popup
        }
        if (results.isEmpty()) {
            popup.dismiss()
            return
        }
        popup.width = if (anchor.width > 0) anchor.width else ViewGroup.LayoutParams.MATCH_PARENT
        if (popup.isShowing) {
            popup.update(anchor, popup.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else if (anchor.windowToken != null) {
            popup.showAsDropDown(anchor)
        }
    }

    /**
     * A tick adds the object's chip, an untick removes it. The screen may refuse a tick. The
     * prescriber types report every tap as a pick.
     */
    private fun onListItemSelected(obj: Any?, listDataType: ComposeDataType?, state: Boolean?): Boolean {
        if (obj == null) return false
        val type = listDataType ?: dataType ?: return false
        val isChecked = state == true || type in PICK_ONLY_TYPES
        var accepted = true
        if (isChecked) {
            if (!tokens.contains(obj)) {
                accepted = containerListener?.onSelectedItem(this, obj, type, true) ?: true
                if (accepted) accepted = addToken(getTokenText(obj), obj, type, false, true)
            }
            if (accepted && selectionType == SelectionType.SINGLE) {
                hidePopupwindow()
                binding.acAddChips.dismissDropDown()
            }
        } else {
            containerListener?.onSelectedItem(this, obj, type, false)
            val index = tokens.indexOf(obj)
            if (index >= 0) {
                removeTokenAt(index)
                ComposeSearchUtility.self.removeSelectedDataType(type, obj)
                ComposeSearchUtility.self.removeView(obj)
                containerListener?.onTokenRemoved(this, obj, index)
            }
        }
        // Redraws the ticks from the shared selection, which also undoes a refused tick.
        popupAdapter?.notifyDataSetChanged()
        return accepted
    }

    private fun addToken(text: String, data: Any, type: ComposeDataType, isCustom: Boolean, register: Boolean): Boolean {
        // In support mode only the support chip that the screen puts in is added.
        if (isPririniaSupport && tokens.isNotEmpty()) return false
        if (containerListener?.onTokenCreateBefore(this, data, type, isCustom) == false) return false
        if (selectionType == SelectionType.SINGLE) {
            // The chip before is replaced, and taken out of the shared selection.
            while (tokens.isNotEmpty()) {
                val old = tokens[tokens.size - 1]
                val index = tokens.size - 1
                removeTokenAt(index)
                ComposeSearchUtility.self.removeSelectedDataType(type, old)
                ComposeSearchUtility.self.removeView(old)
                containerListener?.onTokenRemoved(this, old, index)
            }
        } else if (tokens.size >= maxSelection) {
            return false
        }
        val tokenView = createTokenView(text, data)
        val editIndex = binding.flLayout.indexOfChild(binding.acAddChips)
        binding.flLayout.addView(tokenView, if (editIndex >= 0) editIndex else binding.flLayout.childCount)
        tokens.add(data)
        tokenViews.add(tokenView)
        tokenCount = tokens.size
        if (register) {
            ComposeSearchUtility.self.addSelectedDataType(type, data)
            ComposeSearchUtility.self.addView(data)
        }
        searchHandler.removeCallbacks(searchRunnable)
        // A pick from the open list keeps the list open in multiple selection mode.
        keepPopupOnClear = !isCustom && selectionType == SelectionType.MULTIPLE
        binding.acAddChips.setText("")
        keepPopupOnClear = false
        containerListener?.onTokenCreateAfter(this, data, type, isCustom)
        return true
    }

    private fun removeTokenAt(index: Int) {
        if (index !in tokens.indices) return
        binding.flLayout.removeView(tokenViews[index])
        tokens.removeAt(index)
        tokenViews.removeAt(index)
        tokenCount = tokens.size
        selectedTokenIndex = -1
        for (view in tokenViews) view.isSelected = false
    }

    /**
     * The first tap selects the chip, a second tap on the selected chip removes it.
     */
    private fun onTokenTapped(index: Int) {
        if (isPririniaSupport || index !in tokens.indices) return
        val data = tokens[index]
        if (selectedTokenIndex == index) {
            removeTokenAt(index)
            ComposeSearchUtility.self.removeSelectedDataType(dataType, data)
            ComposeSearchUtility.self.removeView(data)
            containerListener?.onTokenRemoved(this, data, index)
            popupAdapter?.notifyDataSetChanged()
            return
        }
        val previous = selectedTokenIndex
        if (previous in tokens.indices) {
            tokenViews[previous].isSelected = false
            containerListener?.onTokenSelected(this, tokens[previous], previous, false)
        }
        selectedTokenIndex = index
        tokenViews[index].isSelected = true
        containerListener?.onTokenSelected(this, data, index, true)
    }

    private fun createTokenView(text: String, data: Any): View {
        val inflater = LayoutInflater.from(context)
        val view: View = when (userType) {
            Constants.USER.PATIENT -> {
                val tokenBinding = PatientBubbleTokenBinding.inflate(inflater, binding.flLayout, false)
                tokenBinding.txtPatientBubble.text = text
                tokenBinding.imgPatientBubble.setOnClickListener { removeTappedToken(tokenBinding.root) }
                tokenBinding.root
            }
            Constants.USER.PROVIDER -> {
                val tokenBinding = ReffProviderBubbleTokenBinding.inflate(inflater, binding.flLayout, false)
                tokenBinding.txtRefferProviderBubble.text = text
                tokenBinding.imgRefferProviderBubble.setOnClickListener { removeTappedToken(tokenBinding.root) }
                tokenBinding.root
            }
            else -> {
                val tokenBinding = ChipsNewItemBinding.inflate(inflater, binding.flLayout, false)
                tokenBinding.txtChipsName.text = text
                tokenBinding.root
            }
        }
        view.setOnClickListener { onTokenTapped(tokenViews.indexOf(view)) }
        return view
    }

    /**
     * The remove icon of a bubble takes its chip away at once.
     */
    private fun removeTappedToken(tokenView: View) {
        val index = tokenViews.indexOf(tokenView)
        if (index < 0 || isPririniaSupport) return
        selectedTokenIndex = index
        onTokenTapped(index)
    }

    private fun getTokenText(data: Any): String {
        return when (data) {
            is UserModel -> data.getName().ifEmpty { data.pririnia_handle ?: "" }
            is StaffTypeUserData -> data.title?.takeIf { it.isNotEmpty() } ?: data.pririnia_handle ?: ""
            is CustomGroupContactsClass -> data.grouptitle?.takeIf { it.isNotEmpty() } ?: data.groupContacts ?: ""
            is ProviderGroupModel -> data.name?.takeIf { it.isNotEmpty() } ?: data.pririnia_handle ?: ""
            is AppointmentStatusModel -> data.statusDesc ?: ""
            else -> data.toString()
        }
    }

    override fun onDetachedFromWindow() {
        cancelDbTask()
        hidePopupwindow()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val SEARCH_DELAY_MS = 300L

        /**
         * Types whose list reports each tap as a pick without a tick.
         */
        private val PICK_ONLY_TYPES = setOf(
            ComposeDataType.RX_PROVIDER, ComposeDataType.RX_PROVIDER_PHARMACIST,
            ComposeDataType.RX_PROVIDER_HUMAN, ComposeDataType.RX_PROVIDER_VET
        )

        /**
         * Data types whose typed search shows its matches in the text field's own drop-down
         * instead of the list popup.
         */
        private val autoCompleteFilterList = ArrayList<ComposeDataType>()

        @JvmStatic
        fun setAutoCompleteFilterList(list: List<ComposeDataType>) {
            autoCompleteFilterList.clear()
            autoCompleteFilterList.addAll(list)
        }
    }
}
