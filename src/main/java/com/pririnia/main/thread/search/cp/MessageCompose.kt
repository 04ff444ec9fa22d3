/*
 * Builds a Compose screen for searching one thread's messages online. ChatScreen holds the search
 * text, the active flag and the current result index. It passes them to SearchBar, and on search
 * it sends a parameter map to the view model, whose flows of messages, loading state, total count
 * and sync id decide what is drawn. Each message becomes a ChatBubble in a reverse-laid-out list,
 * which calls convertBoldStringContainCharacter for bold mentions and query highlights, and
 * getSendDateUserTime with the two top-level formatters for the time label. Reaching index 0 can
 * trigger a load of more messages, shown by a view-binding loader item.
 */
package com.pririnia.main.thread.search.cp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.compose.foundation.shape.CircleShape

import com.pririnia.ApplicationClass
import com.pririnia.databinding.MessageOnlineLvLoaderTopViewBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.search.OnlineMessageSearchViewModel
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.obrovan.AppButton
import com.obrovan.TextRole
import com.obrovan.xColor
import com.obrovan.xTheme

import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.regex.Pattern

import kotlinx.coroutines.launch

/**
 * Shared top-level reference used by the formatters below and by the helper functions in this
 * file.
 */
var common = Common.self
/**
 * Parses stored send dates as UTC date-times; getSendDateUserTime hands its result straight to
 * destFormat.
 */
val sourceFormat: SimpleDateFormat = common.getSimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, TimeZone.getTimeZone("UTC"))
/**
 * Both formatters are top-level properties, so they are built once, when the file's properties are
 * first initialized. The display date format and the logged-in user's time zone in effect at that
 * moment are kept for all later formatting.
 */
val destFormat: SimpleDateFormat = common.getSimpleDateFormat(common.getDisplayDynamicDateFormat()+" "+Constants.DATE_FORMAT.TIME_HH_MM_A, ApplicationClass.self.loginUserTimezone)

/**
 * Stateless search row: the text, the count label and the active flag all come from the caller,
 * and every user action goes back through a callback, so the caller must store the new values and
 * recompose for anything to change.
 */
@Composable
fun SearchBar(
    initialText: String,
    countText: String,
    totalMessageCount : Int,
    onSearchClick: () -> Unit,
    onNextResult: () -> Unit,
    onPreviousResult: () -> Unit,
    onCloseSearch: () -> Unit,
    isSearchActived :Boolean,
    onValueChange: (String) -> Unit,

) {
    // remember keeps one FocusRequester across recompositions so it stays attached to the
    // TextField's focusRequester modifier.
    var requester = remember { FocusRequester() }
    var focusManager = LocalFocusManager.current
    // Keyed on Unit, this runs once when SearchBar enters composition, so focus is requested only
    // on first show and only if the field starts blank; clearing the text later does not refocus
    // it.
    LaunchedEffect(key1 = Unit) {
        if (initialText.isBlank()) requester.requestFocus() //initial focus
    }
    // The row height is held between 46 and 162 dp, and SpaceBetween pushes the trailing controls
    // to the far end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 46.dp, max = 162.dp)
            .background( Brush.horizontalGradient
                (colors = listOf(xColor.white, xColor.whiteDark)))
            .padding(horizontal = 16.dp, vertical = 3.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "Search",
            modifier = Modifier.size(24.dp),
            tint = xColor.clrAzspDarkGray,
        )
        Spacer (modifier = Modifier.width(8.dp))

        // The IME shows a search key, and pressing it goes through keyboardActions rather than
        // inserting text.
        val keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search)
        // Focus is cleared before onSearchClick runs, so the keyboard is dismissed even when the
        // caller's handler returns early.
        val keyboardActions = KeyboardActions(
            onSearch = {
                focusManager.clearFocus() // Keyboard ko niche karne ke liye
                onSearchClick()
            }
        )

        // weight(1f) gives the field whatever width the icon, spacers and trailing controls leave.
        // The field is controlled: it shows initialText, so typed text appears only after the
        // caller writes it back.
        TextField(
            modifier = Modifier
                .focusRequester(requester)
                .weight(1f)
                .heightIn(min = 36.dp, max = 100.dp),
            value = initialText,
            onValueChange = {
                AzLog.logD("x-SearchBar", "searchText $it")
                onValueChange(it)
                            },
            textStyle = xTheme.normal(TextRole.TXT_16,),
            placeholder = { Text(text = "Search") },
            singleLine = true,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = TextFieldDefaults.colors(
                // Background Colors
                focusedTextColor = Color(0xFF5F6368),
                unfocusedTextColor = Color(0xFF5F6368),
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent,

                // Cursor Color
                cursorColor = Color(0xFF5F6368),

                // Line/Indicator Colors (No Lines)
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
            ),
            )

        Spacer(modifier = Modifier.width(8.dp))

        // Active search shows the close icon, and possibly the counter; otherwise a Search button
        // is shown in the same slot.
        if(isSearchActived){
            // The counter and arrows appear only when totalMessageCount is above 50000; at or
            // below that, an active search shows just the close icon.
            if(totalMessageCount > 50000) {
            Row(
                modifier = Modifier,
                horizontalArrangement =Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = countText,
                    color = xColor.textColor,
                    style = xTheme.normal(TextRole.TXT_16)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The arrows only report clicks; how the position moves is decided by the caller's
                // onPreviousResult and onNextResult.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowUp,
                    contentDescription = "Previous Result",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onPreviousResult() },
                    tint = xColor.textColor
                )
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = "Next Result",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onNextResult() },
                    tint = xColor.textColor
                )
            }
       }
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close Search",
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onCloseSearch() },
                tint = xColor.textColor
            )
        }else {
            // onClick is passed straight through, so both this button and the keyboard search key
            // call onSearchClick, but only the key clears focus first.
            AppButton(
                title = "Search",
                onClick = onSearchClick,
                modifier = Modifier.widthIn(min = 70.dp, max = 120.dp).heightIn(min = 36.dp,max  = 42.dp),
                style = xTheme.normal(TextRole.BUTTON_14),

            )
        }
    }
}

/**
 * Returns "" for empty input and the date converted from sourceFormat to destFormat on success. On
 * any parse failure it logs the exception and returns the raw input, so an unparsable date still
 * shows as text.
 */
private fun getSendDateUserTime(sendDate: String?): String {
    return try
    {
        if(common.isStringEmpty(sendDate))
        {
            return ""
        }

        return destFormat.format(sourceFormat.parse(sendDate))

    }
    catch (e: Exception)
    {
        common.showExceptionLog(e)
    // A null sendDate that reaches this branch becomes an empty string.
    return sendDate ?: ""
    }
}

/**
 * Draws one message row. Own messages sit on the right with the orange gradient and white text.
 * Others sit on the left with the light gradient and the theme text color, and the first message
 * of a run from one sender also gets an avatar and a name.
 */
@Composable
fun ChatBubble(
    index :Int,
    message: MessageModel,
    isMine: Boolean,
    onMessageClick: (MessageModel) -> Unit,
    searchText: String
) {

    val sentGradientColors = listOf(xColor.clrOrangeLight, xColor.clrOrange)
    val receivedGradientColors = listOf(xColor.whiteDark, xColor.white)

    val dynamicGradientBrush = if (isMine) {
        Brush.horizontalGradient(colors = sentGradientColors)
    } else {
        Brush.horizontalGradient(colors = receivedGradientColors)
    }
    // These locals are reassigned below while the row is built; senderName keeps "-" when no
    // sender source supplies a name.
    var messsageTextColor :Color =  xColor.white
    var senderName :String = "-"
    var sender_profile_image_url = "-"

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = when {
            isMine -> Arrangement.End
            else -> Arrangement.Start
        },
        verticalAlignment = Alignment.Top 
    ) {

        // Null content becomes "-". Both the content and the search text are trimmed before
        // highlighting, so spaces typed around the query do not stop a match.
        var mTrimedContent = convertBoldStringContainCharacter((message.content ?: "-").trim(), searchText.trim())
        if (!isMine) {
            messsageTextColor = xColor.textColor
            // isSameUser true skips the avatar and name, and the else branch puts a spacer in
            // their place.
            if(!message.isSameUser){
                // Sender details come from mAnyStaffLocation when it is set, otherwise from
                // mTempUserModel.
                if (message.mAnyStaffLocation != null) {
                    when (message.mAnyStaffLocation) {
                        is StaffTypeUserData -> {
                            // A missing image becomes empty and is then replaced by a fixed
                            // default icon for this sender kind.
                            sender_profile_image_url  = (message.mAnyStaffLocation as StaffTypeUserData).profile_image ?: ""
                           senderName = (message.mAnyStaffLocation as StaffTypeUserData).title ?: "-"
                            if (sender_profile_image_url.isEmpty()) {
                                sender_profile_image_url = "https://signup.example/images/stafftype-icon.png"
                            }
                        }
                        is ProviderGroupModel -> {
                            sender_profile_image_url = (message.mAnyStaffLocation as ProviderGroupModel).profile_image ?: ""
                            senderName = (message.mAnyStaffLocation as ProviderGroupModel).name ?: "-"
                            if (sender_profile_image_url.isEmpty()) {
                                sender_profile_image_url = "https://signup.example/img/addressbook/Icon_Location_Physical.png"
                            }

                        }
                        else -> {
                            // For any other type only the image is set, so the name line reads
                            // "-".
                            sender_profile_image_url = "https://signup.example/img/a0.jpg"
                        }
                    }
                } else {
                    // If mTempUserModel is null, the image falls back to the default and the name
                    // to "-".
                    sender_profile_image_url = message.mTempUserModel?.profile_pic ?: ""
                    senderName = message.mTempUserModel?.fullName  ?: "-"
                    if (sender_profile_image_url.isEmpty()) {
                        sender_profile_image_url = "https://signup.example/img/a0.jpg"
                    }
                }

                // A 42 dp avatar clipped to a circle, followed by an 8 dp gap.
                ProfileImageWithHeader(
                    url = sender_profile_image_url,
                    modifier = Modifier.size(42.dp).clip(CircleShape)
                )
                Spacer(modifier = Modifier.width(8.dp))
            }else{
                // 50 dp equals the 42 dp avatar plus the 8 dp spacer, so bubbles in one sender's
                // run keep the same left edge.
                Spacer(modifier = Modifier.width(50.dp))
            }
        } else {
            messsageTextColor = xColor.white
        }

        // Modifier order matters here. clickable comes first so the padding is tappable too, and
        // background comes before padding so the gradient fills it. widthIn comes after the
        // padding, so it caps the content at 280 dp inside 12 dp on each side, up to 304 dp
        // overall.
        Column(
              modifier = Modifier
                .clickable { onMessageClick(message) }
                .background(
                    brush = dynamicGradientBrush,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(12.dp)
                .widthIn(max = 280.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
          // Same condition as the avatar: the name shows only on others' messages that start a new
          // sender run.
          if(!isMine && !message.isSameUser ) {
              Text(
                  text = senderName,
                  color = xColor.clrAzspTheme,
                  style = xTheme.bold(TextRole.TXT_12),
              )
          }
            Text(
                text =  mTrimedContent,
                color = messsageTextColor,
                style = xTheme.normal(TextRole.TXT_16),
            )   
            Spacer(modifier = Modifier.height(4.dp))
            // The time uses the message color at 70% opacity; a null send_date gives an empty
            // label.
            Text(
                text = getSendDateUserTime(message.send_date ?: ""),
                color = messsageTextColor.copy(alpha = 0.7f),
                style = xTheme.normal(TextRole.TINY_10),
                modifier = Modifier.align(Alignment.End) // Time ko bubble ke andar dayin taraf rakha
                )

        }
        // The 8 dp trailing gap is added only for own messages, on their right side.
        if (isMine) {
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}


/**
 * Splits the unescaped content into @-tokens (an @ followed by non-whitespace) and plain text.
 * Each token is appended without its @ and in bold, and inside it the first case-insensitive query
 * match also gets the theme background. Plain text between tokens is appended as is; only the text
 * after the last token is searched for the query.
 */
@Composable
fun convertBoldStringContainCharacter(originalContent: String= "",query: String= "",): AnnotatedString {
    val content = common.handleEscapeCharacter(originalContent)
    val pattern = Pattern.compile("@\\S+")
    val matcher = pattern.matcher(content)
    return buildAnnotatedString {
        // lastEnd marks where the previous token ended, so the gap before each new token can be
        // appended.
        var lastEnd = 0

        content?.let {

            val matcher = Pattern.compile("@\\S+").matcher(it)

            // Matcher ko chalayenge
            // .find() true tab tak return karega jab tak naye matches milte rahenge
            while (matcher.find())
            {

                val start = matcher.start()
                val end = matcher.end()
                // The text between the previous token and this one is appended without styling or
                // query highlighting.
                append(it.substring(lastEnd, start))

                // start + 1 drops the @. For example, the token "@team_lead" with query "lead"
                // gives index 5, prefix "team_", highlighted "lead" and suffix "".
                val matchedText = content.substring(start + 1, end)
                // indexOf finds only the first match. An empty query matches at 0, so highlighted
                // is empty and the whole token is appended through suffix.
                val index = matchedText.indexOf(query, ignoreCase = true)
                if (index >= 0) {
                    // The prefix and suffix are appended outside withStyle, so after a match only
                    // the highlighted part is bold and the rest of the token is plain.
                    val prefix = matchedText.substring(0, index)
                    val highlighted = matchedText.substring(index, index + query.length)
                    val suffix = matchedText.substring(index + query.length)
                    append(prefix)
                    withStyle(
                        SpanStyle(
                            fontFamily = xTheme.boldFontFamily,
                            color = xColor.white.copy(alpha = 0.7f),
                            background = xColor.clrAzspTheme,
                        )
                    ) { append(highlighted) }
                    append(suffix)
                } else {
                    // With no match, the whole token is bold and has no background.
                    withStyle(
                        style = SpanStyle(
                            fontFamily = xTheme.boldFontFamily,
                        )
                    ) {
                        append(matchedText)
                    }
                }
                lastEnd = end
            }
            // The tail after the last token, or the whole content when there is no token, gets the
            // same first-match split as a token but without the bold font.
            if (lastEnd < content.length) {
                val unmatchedText = content.substring(lastEnd)
                val index = unmatchedText.indexOf(query, ignoreCase = true)
                if (index >= 0) {
                    val prefix = unmatchedText.substring(0, index)
                    val highlighted = unmatchedText.substring(index, index + query.length)
                    val suffix = unmatchedText.substring(index + query.length)
                    append(prefix)
                    withStyle(
                        SpanStyle(
                            color = xColor.white.copy(alpha = 0.7f),
                            background = xColor.clrAzspTheme
                        )
                    ) {
                        append(highlighted)
                    }
                    append(suffix)
                } else {
                    append(unmatchedText)
                }
            }
        }
    }
}


/**
 * Embeds an XML loader through view binding. The factory inflates the layout, and update runs
 * again with the new isVisible whenever this recomposes.
 */
@Composable
fun TopLoaderXmlViewWithBinding(isVisible: Boolean) {

    val topLoaderBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> MessageOnlineLvLoaderTopViewBinding =
        { layoutInflater, parent, attachToParent ->
            MessageOnlineLvLoaderTopViewBinding.inflate(layoutInflater, parent, attachToParent)

        }

    // The container and the indicator are shown or hidden together, and the indicator animation is
    // started or stopped in step with them.
    AndroidViewBinding(
        factory = topLoaderBindingFactory,
        update = {
            // Loader container and indicator ko control karein
            showHideAzView(this.llTopView, isVisible)
            showHideAzView(this.avIndicatorView, isVisible)

            this.avIndicatorView.setIndicatorColor(-551129)

            if (isVisible) {
                this.avIndicatorView.show()
            } else {
                this.avIndicatorView.hide()
            }
        }
    )
}

/**
 * Search screen for one thread: local UI state plus the view model's flows decide between the
 * result list, a loader and an empty-state message.
 */
@Composable
fun ChatScreen(
    threadId : Long,
    viewModel: OnlineMessageSearchViewModel, 
    onMessageClick: (MessageModel) -> Unit,
) {
    // One list state is shared by the LazyColumn, the paging effect and the arrow handlers that
    // scroll to a result.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // These remembered values survive recomposition but reset when ChatScreen leaves composition.
    var searchText by remember { mutableStateOf("") }
    // Recomputed on every composition below from searchText, messages and isLoading.
    var emptyText by remember { mutableStateOf("") }
    var isSearchActive by remember { mutableStateOf(false) }
    var currentMatchIndex by remember { mutableStateOf(0) }
    var keyboardController = LocalSoftwareKeyboardController.current
    var context = LocalContext.current
    var mCommon = Common.self
    // Each collected flow emission recomposes the screen with the new value.
    val isLoading by viewModel.isLoading.collectAsState()
    val messages by viewModel.listMessages.collectAsState()
    val totalMessageCount by viewModel.totalMessageCount.collectAsState()
    val t_sync_id by viewModel.t_sync_id.collectAsState()
    // The range excludes the end, giving messages.size scroll targets. For example, 3 messages
    // give [0, 1, 2].
    val allMatchIndices = (0 until messages.size).toList()
    var TAG = "ChatScreen"
    AzLog.logD(TAG,"==isLoading=="+isLoading)
    // derivedStateOf changes only when the index of the last visible item changes; the effect
    // below reads it when each scroll event arrives.
    val lastVisibleIndex by remember {
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }
    }
    // Keyed on listState, the collector starts once and runs on every change of the first visible
    // item index. With reverseLayout, index 0 is the item at the bottom.
    LaunchedEffect(key1 = listState) {
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { firstIndex ->
        AzLog.logD(TAG,"listState.value"+ listState.layoutInfo.visibleItemsInfo.size)
        AzLog.logD(TAG,"lastVisibleIndex"+lastVisibleIndex)
        // When the first index is 0, the last visible index is the visible count minus one, for
        // example 7 of 8 items. Since 7 >= 8 - 10, the last clause below holds whenever items are
        // visible, so loading depends on the sync id and isLoading.
        if (firstIndex == 0 && lastVisibleIndex != null && (viewModel.listMessages.value).size > 0) {
            if (
                t_sync_id != null &&
                t_sync_id!! > 0 &&
                !isLoading   &&
                (lastVisibleIndex!! >= listState.layoutInfo.visibleItemsInfo.size - 10)
            )
            {
                // Requests the next page for this thread using the current sync id; the results
                // arrive through listMessages.
                viewModel.getMessages(threadId, true,t_sync_id!!)
                AzLog.logD(TAG, "Bottom reached! Loading more items...")
            }
            else {
                AzLog.logD(TAG, "<<<<<  Bottom reached! but not Loading more data")
            }
       }
  }
}

// Stacks the search bar above either the result list or the empty-state text.
Column(modifier = Modifier
    .fillMaxSize()
    .background(xColor.clrBgLightGray),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {

    // countText is the 1-based position clamped to the total: index 0 with a total of 120 gives
    // "1/120", and a total of 0 gives "0/0". Typing sets isSearchActive to false and clears both
    // message lists, so every edit needs a new search.
    SearchBar(
        initialText = searchText,
        countText = "${if (currentMatchIndex + 1 > totalMessageCount) totalMessageCount else currentMatchIndex + 1}/$totalMessageCount",
        totalMessageCount = totalMessageCount,
        isSearchActived = isSearchActive,
        onSearchClick  = {
            AzLog.logD(TAG,"Search text input clicked! searchText $searchText")
            keyboardController?.hide()

            if(searchText.trim().isEmpty()){
                // Blank input marks the search inactive, shows a toast and returns without calling
                // the view model.
                isSearchActive = false
                AppMethods.toastTablet(context, "Please enter search keyword")
                return@SearchBar
            }

            if (viewModel != null && mCommon.isOnline(false)) {
                // Common API parameters first, then thread_id and the trimmed search_text, so
                // these two override any common keys with the same names.
                val mParameter = HashMap<String?, Any?>()
                mParameter.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                mParameter.put("thread_id", threadId)
                mParameter.put("search_text", searchText.trim())
                viewModel.searchMessage(mParameter, true,false)
                isSearchActive = true
            } else {
                AzLog.logD(TAG,"OnlineMessageSearchViewModel is null or  network issue!")
            }

        },
        onNextResult = {
            AzLog.logD(TAG,"onNextResult clicked!")
            if (allMatchIndices.isNotEmpty()) {
                // Moves one index lower, and wraps from 0 to lastIndex. For example, with 5
                // messages 3 goes to 2 and 0 goes to 4.
                currentMatchIndex = if (currentMatchIndex - 1 < 0 || currentMatchIndex > allMatchIndices.size) allMatchIndices.lastIndex else currentMatchIndex - 1
                coroutineScope.launch {
                    // allMatchIndices is 0 until size, so the scroll target is the message
                    // position itself.
                    listState.animateScrollToItem(allMatchIndices[currentMatchIndex])
                }

            }
        },

        onPreviousResult ={
            AzLog.logD(TAG,"onPreviousResult clicked!")
            if (allMatchIndices.isNotEmpty()) {
                // Moves one index higher and wraps with modulo: with 5 messages, 4 goes to 0.
                currentMatchIndex = (currentMatchIndex + 1) % allMatchIndices.size
                coroutineScope.launch {
                    listState.animateScrollToItem(allMatchIndices[currentMatchIndex])
                }
            }

 },
        onCloseSearch = {
            isSearchActive = false
            searchText = ""
            AzLog.logD(TAG,"onCloseSearch clicked!")
 },
        onValueChange = { text  ->
            searchText= text
            AzLog.logD(TAG,"searchText $searchText")
            isSearchActive = false
            messages.clear()
            viewModel.listMessages.value.clear()
},
    )

    // Three outcomes: no text shows the hint, text with results shows the list, and text without
    // results shows a loading or not-found message.
    if (searchText.length> 0)
    {
        if(messages.size > 0) {
            emptyText = ""
            // reverseLayout puts item 0 at the bottom, which is why the paging effect watches for
            // first index 0.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,

                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
                reverseLayout = true
            ) {
                itemsIndexed(messages) { index, model ->
                    ChatBubble(
                        index =  index,
                        searchText = searchText,
                        message = model,
                        isMine = model.isMine,
                        onMessageClick = onMessageClick
                    )
                }

                // The loader is the last item, so in the reversed list it appears at the top, and
                // only while messages are already listed.
                if (isLoading) {
                    item {
                        TopLoaderXmlViewWithBinding(isLoading)
                    }

                }
            }
        }else{
            // With no messages, the text shows "Loading..." while a request is running and
            // "Message not found" after it ends.
            emptyText = if(isLoading) "Loading..." else "Message not found"
        }

    }
    else {
        emptyText = "Search messages by typing a keyword"
    }
    // When the list is shown, emptyText is "" and this box is skipped; otherwise the text is
    // centered in the space below the search bar.
    if (emptyText.length > 0)
    {

        Box(modifier= Modifier.fillMaxSize(),contentAlignment= Alignment.Center) {

            Text(
                text = emptyText,
                modifier = Modifier,
                style = xTheme.normal(TextRole.TXT_18),
                color = xColor.textColor
            )
        }
    }
}
}
@Composable
fun SeachMessageListScreen(modifier: Modifier = Modifier,model: OnlineMessageSearchViewModel) {


}
