/*
 * Renders the pinned-messages screen for one thread. PinMessageCompose loads pins for the selected
 * tab from the local database through PinMessageViewModel, starts a server sync on its first
 * composition when online, and observes the view model's loading flag, result count and pin list
 * as state. RowPinMessage draws each pin: it resolves the sender's avatar and name, converts the
 * pin time into the login user's timezone, and shows the title, content, attachment strip and, for
 * permitted users, the title and unpin actions. AttachmentItem uses a local attachment file when
 * one qualifies and otherwise starts a download. PinMessageCompose writes the top-level
 * isAllowUnpin before any rows compose, and the rows read it.
 */
package com.pririnia.main.thread.pin

import android.app.Activity
import android.net.Uri
import android.os.AsyncTask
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.removeQueryParam
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.search.cp.AttachmentImageFileUrl
import com.pririnia.main.thread.search.cp.ProfileImageWithHeader
import com.pririnia.main.user.UserModel
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.FileDownloadTask
import com.obrovan.TextRole
import com.obrovan.xColor
import com.obrovan.xTheme
import java.io.File
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.TimeZone

/**
 * Shared Common instance used by every composable here for string checks, escaping, logging and
 * connectivity tests.
 */
var common = Common.self
/**
 * Holds the allowUnpin value that PinMessageCompose wrote on its latest composition. Because it is
 * top-level state, every screen instance in the process shares this one value.
 */
var isAllowUnpin = false

/**
 * Parses pinned_at strings, which are read as UTC in the DATE_YMD_TIME_HMS pattern.
 */
val sourceFormat: SimpleDateFormat = common.getSimpleDateFormat(
    Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,
    TimeZone.getTimeZone("UTC")
)

/**
 * Formats parsed pin times with the app's dynamic display pattern in the login user's timezone. As
 * a top-level val it is evaluated once, when the file's properties initialise.
 */
val destFormat = common.getSimpleDateFormat(
    common.displayDynamicDateFormat,
    ApplicationClass.self.loginUserTimezone
)

/**
 * Address book singleton passed to processPinMessageModel for each row.
 */
val mAddressBookProcess = AddressBookProcess.self

/**
 * Converts a stored UTC timestamp into display text. Null or empty input returns "". If parsing or
 * formatting throws, the exception is logged and the original string is returned unchanged.
 */
private fun getSendDateUserTime(send_date: String?): String {
    try {
        if (common.isStringEmpty(send_date)) return ""
        return destFormat.format(sourceFormat.parse(send_date))
    } catch (e: Exception) {
        common.showExceptionLog(e)
    }
    // Reached only after an exception, so the raw stored value is shown instead of blank text.
    return send_date ?: ""
}


/**
 * Draws one pin row: the avatar, then a bubble holding the name, time, optional title, content,
 * attachments and an add-title link, and finally either a close icon or an equal-width spacer. A
 * bubble click calls onMessageClick, a title or link click calls onTitlePinMessage, and an icon
 * click calls onDelete.
 */
@Composable
fun RowPinMessage(
    index: Int,
    message: PinMessageModel,
    onMessageClick: (PinMessageModel) -> Unit,
    onTitlePinMessage: (PinMessageModel) -> Unit,
    onDelete: (PinMessageModel) -> Unit,
    viewModel: PinMessageViewModel
) {
    val textColor = xColor.textColor
    val brush = Brush.horizontalGradient(
        colors = listOf(xColor.whiteDark, xColor.white)
    )
    // Title editing and unpinning are allowed when pinned_by equals the logged-in user id parsed
    // from Constants.USER_ID, or when isAllowUnpin is set.
    val createdByUserId = message.pinned_by
    val userIdFromDb = Constants.USER_ID?.toLong()
    val isCurrentUserPin = createdByUserId == userIdFromDb || isAllowUnpin
    Row(
        Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Called on every recomposition of the row, before mAnyStaffLocation and mTempUserModel
        // are read below, with the view model's participant map and the address book.
        viewModel.processPinMessageModel(message, viewModel.participantHashMap, mAddressBookProcess)

        // --- Determine profile image & name + crop type ---
        var profileImage: String
        var pName: String
        var errorResImage: Int
        var cropType: ContentScale = ContentScale.Crop

        // An attached staff type or provider group takes precedence over the user model. Staff
        // types and groups use Fit scaling, their own error drawables and a named fallback icon,
        // while users use Crop.
        if (message.mAnyStaffLocation != null) {
            val mAnyStaffLocation = message.mAnyStaffLocation
            if (mAnyStaffLocation is StaffTypeUserData) {
                val staff = mAnyStaffLocation as StaffTypeUserData?
                profileImage = staff!!.profile_image ?: ""
                pName = staff!!.title ?: "-"
                errorResImage = R.drawable.ic_stafftype
                cropType = ContentScale.Fit
                if (profileImage.isEmpty()) {
                    profileImage = "stafftype-icon.png"
                }
            } else if (mAnyStaffLocation is ProviderGroupModel) {
                val loc = mAnyStaffLocation as ProviderGroupModel?
                profileImage = loc!!.profile_image ?: ""
                pName = loc!!.name ?: "-"
                errorResImage = R.drawable.ic_phisical_loc
                cropType = ContentScale.Fit
                if (profileImage.isEmpty()) {
                    profileImage = "Icon_Location_Physical.png"
                }
            } else {
                profileImage = "https://signup.example/img/a0.jpg"
                pName = "-"
                errorResImage = R.drawable.icon_default_userpic
            }
        } else {
            val mTempUserModel = message.mTempUserModel
            profileImage = mTempUserModel?.profile_pic ?: ""
            pName = mTempUserModel?.getFullName() ?: "-"
            errorResImage = R.drawable.icon_default_userpic
            cropType = ContentScale.Crop
            if (profileImage.isEmpty()) {
                profileImage = "https://signup.example/img/a0.jpg"
            }
        }
        // An empty or "-" name triggers a lookup by user_id, with null mapped to 0. A UserModel
        // result replaces both the name and the picture; any other result leaves "-" and an empty
        // image.
        if (pName.isEmpty() || pName == "-") {
            val userModel = viewModel.getUserModel(message.user_id ?: 0L)
            if (userModel is UserModel) {
                pName = userModel.getFullName()
                profileImage = userModel.profile_pic ?: ""
            } else {
                pName = "-"
                profileImage = ""
            }
        }
        // Empty image strings are replaced with the default image here, so blank values from the
        // branches above still show a picture.
        ProfileImageWithHeader(
            profileImage.ifEmpty {
                "https://signup.example/img/a0.jpg"
            },
            Modifier
                .size(36.dp)
                .clip(CircleShape),
            errorResImage,
            cropType
        )
        Spacer(Modifier.width(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Main chat bubble
            Column(
                modifier = Modifier
                    .clickable { onMessageClick(message) }
                    .background(brush, RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Name & time row
                Box(modifier = Modifier.fillMaxWidth()) {

                    Text(
                        text = pName,
                        modifier = Modifier.align(Alignment.CenterStart),
                        color = xColor.clrAzspTheme,
                        style = xTheme.bold(TextRole.TINY_12)
                    )

                    // A null pinned_at becomes "", which getSendDateUserTime returns as "".
                    Text(
                        text = getSendDateUserTime(message.pinned_at ?: ""),
                        modifier = Modifier.align(Alignment.CenterEnd),
                        color = textColor.copy(alpha = 0.7f),
                        style = xTheme.normal(TextRole.TINY_12)
                    )

                }

                // Message content
                if (!common.isStringEmpty(message.pin_title)) {
                    // The title reacts to clicks only for users allowed to edit it; for everyone
                    // else it is plain text.
                    Text(
                        text = common.getStringValue(message.pin_title),
                        color = textColor,
                        modifier = Modifier
                            .padding(vertical = 3.dp)
                            .clickable(isCurrentUserPin) {
                                onTitlePinMessage(message)
                            },
                        style = xTheme.bold(TextRole.TXT_16)
                    )
                }

                Text(
                    text = (common.handleEscapeCharacter(message.content) ?: ""),
                    color = textColor,
                    style = xTheme.normal(TextRole.TXT_16)
                )
                Spacer(Modifier.height(2.dp))
                // The strip is shown only for a non-empty list, and the !! below depends on this
                // check.
                if ((message.attachments?.size ?: 0) > 0) {
                    AttachmentGridScreen(message.attachments!!)
                }

                // Users who may edit see this link only while no title exists. It fires the same
                // callback as clicking an existing title.
                if (isCurrentUserPin && common.isStringEmpty(message.pin_title)) {
                    Text(
                        text = "Add Title to Pinned Message",
                        color = xColor.clrAzspTheme,
                        modifier = Modifier
                            .padding(horizontal = 2.dp, vertical = 4.dp)
                            .fillMaxWidth()
                            .clickable {
                                onTitlePinMessage(message)
                            },
                        textAlign = TextAlign.End,
                        style = xTheme.bold(TextRole.TXT_12)
                    )
                }
            }

            Spacer(Modifier.width(8.dp))

            // Users without unpin rights get a 32 dp spacer instead of the icon, so bubble widths
            // stay the same across rows.
            if (isCurrentUserPin) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Close",
                    modifier = Modifier
                        .size(32.dp)
                        .padding(top = 10.dp, end = 4.dp)
                        .clickable { onDelete(message) },
                    tint = xColor.clrAzspTheme
                )
            } else {
                Spacer(Modifier.width(32.dp).padding(top = 10.dp, end = 4.dp))
            }
        }

    }
}


/**
 * Horizontal lazy strip that renders each attachment through AttachmentItem at 82 dp, with 8 dp of
 * padding around the strip.
 */
@Composable
fun AttachmentGridScreen(allAttachments: List<AttachmentModel>) {
    val itemSize = 82.dp

    val context = LocalContext.current

    LazyRow(
        contentPadding = PaddingValues(8.dp)
    ) {
        items(allAttachments) { attachment ->
            AttachmentItem(
                attachment,
                itemSize,
                onAttachmentClick = { data ->

                }
            )
        }
    }
}

/**
 * Chooses the image source for one attachment thumbnail, in this order: a qualifying local file,
 * then a download when online, then nothing when offline.
 */
@Composable
fun AttachmentItem(attachment: AttachmentModel, size: Dp, onAttachmentClick: (AttachmentModel) -> Unit) {
    val path = AppMethods.self.getMessageAttachmentPath(attachment)
    // A local copy larger than 1 KB is shown directly; otherwise the file is downloaded
    val localUri: Uri? = try {
        val file = File(path)
        if (file.exists() && file.length() > 1024) {
            Uri.fromFile(File(path))
        } else {
            null
        }
    } catch (e: Exception) {
        common.showExceptionLog(e)
        null
    }
    // uri is typed Any. It holds the file Uri when a local copy qualifies, the value returned by
    // executeOnExecutor when a download starts, and Unit when offline.
    val uri: Any = if (localUri == null) {
        val imageUrl = attachment.attachment
        if (common.isOnline(false)) {
            // A fullPath of 15 characters or fewer counts as absent. In that case a null or
            // literal "null" storage folder or file name is filled in.
            if ((attachment.fullPath?.length ?: 0) <= 15) {

                if (attachment.fileStorageLocation == null || attachment.fileStorageLocation.equals("null")) {
                    attachment.fileStorageLocation =
                        AppMethods.self.getMessageAttachmentPath(
                            ApplicationClass.self
                        )
                }

                if (attachment.storageFileName == null || attachment.storageFileName.equals("null")) {
                    // The file name is message_id, an underscore and id, followed by the
                    // attachment URL's extension with any query parameters removed. For example,
                    // message 12, id 7 and ".jpg" give "12_7.jpg".
                    attachment.storageFileName =
                        ("${attachment.message_id}_${attachment.id}" + common.getExtention(
                            attachment.attachment!!
                        )).removeQueryParam()
                }
            }


            // The default download target is the storage folder joined with the file name. A
            // fullPath longer than 15 characters replaces it.
            val fullImageUrlNew = attachment.fileStorageLocation + File.separator + attachment.storageFileName

            var fileNew = File(fullImageUrlNew)

            if ((attachment.fullPath?.length ?: 0) > 15) {
                fileNew = File(attachment.fullPath ?: "")
            }
            // Runs the download on the shared AsyncTask thread pool with the chosen target path.
            // The call returns at once, so this composition continues without a local image.
            FileDownloadTask(
                null,
                null,
                null,
                attachment,
                null,
                null
            )
                .executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    fileNew.path
                )
        } else {
            AzLog.logD("AttachmentItem CP", "OFFLINE")
            Unit
        }
    } else localUri
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        AzLog.logD("AttachmentItem CP", "path : " + uri)
        // GIFs and images show the resolved source, cropped. Every other type passes a fixed
        // string in place of uri and is scaled to Fit.
        if (attachment.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF || attachment.attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE
        ) {
            AttachmentImageFileUrl(
                uri,
                attachment,
                Modifier
                    .padding(4.dp)
                    .size(size)
                    .clickable { onAttachmentClick(attachment) },
                ContentScale.Crop
            )

        } else {
            AzLog.logD("AttachmentItem CP", "else >> path : " + uri)
            AttachmentImageFileUrl(
                "sss",
                attachment,
                Modifier
                    .padding(4.dp)
                    .size(size)
                    .clickable { onAttachmentClick(attachment) },
                ContentScale.Fit
            )
        }
    }
}




/**
 * Screen entry point for one thread's pins. The list shows when pins exist; otherwise a spinner or
 * a "Loading..." or "no pins" message appears.
 */
@Composable
fun PinMessageCompose(groupId: Long, viewModel: PinMessageViewModel, onMessageClick: (PinMessageModel) -> Unit, allowUnpin: Boolean = false) {
    // Written before any rows compose, so RowPinMessage reads this screen's setting.
    isAllowUnpin = allowUnpin
    val activity = LocalContext.current as? Activity
    // Starts true, so the first composition loads and syncs once. The same state is handed to
    // PinDeleteClick.
    var syncPinMessage = remember { mutableStateOf(true) }
    // Holds the empty-state text. An empty value means the list itself is showing.
    var message = remember { mutableStateOf("") }
    // Mirrors the index reported by TopPinTab (0 for My Pins, 1 for Group Pins) and is passed to
    // getPinMessageListFromDb. TopPinTab keeps its own index, and both start at 0.
    var selectedTab = remember { mutableStateOf(0) }
    var selectedPinMessage = remember { mutableStateOf<PinMessageModel?>(null) }
    val context = LocalContext.current;
    val common_activity = Common.self
    // Observing states from ViewModel
    val isLoading by viewModel.isLoading.collectAsState()
    val totalResult by viewModel.totalResult.collectAsState()
    val listPinMessage by viewModel.listPinMessage.collectAsState()

    AzLog.logD("PinMessageCompose", "==totalResult==" + totalResult);
    AzLog.logD("PinMessageCompose", "==isLoading==" + isLoading);
    if (syncPinMessage.value) {
        // The database load runs even offline, so stored pins appear without a network connection.
        viewModel.getPinMessageListFromDb(groupId, selectedTab.value);
        if (common_activity.isOnline(true)) {
            // sync_date is the pinned_at of the newest stored pin for this thread, or "" when
            // there is none. It is sent alongside the common API parameters and thread_id.
            val maxPinMessageData: PinMessageModel? = DBThreadUtility.self.getMaxPinMessageDataFromThreadId(null, groupId);
            val max_date = maxPinMessageData?.pinned_at ?: "";
            var mParams = HashMap<String, Any>()
            mParams.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            mParams["thread_id"] = groupId
            mParams["sync_date"] = max_date
            viewModel.syncPinMessages(mParams, true);

        } else {
            AzLog.logD("PinMessageCompose", "Offline--Net Error");
        }
        // Cleared after the first pass, so later recompositions only log and neither reload nor
        // resync.
        syncPinMessage.value = false;
    } else {
        AzLog.logD("PinMessageCompose", "syncPinMessage " + syncPinMessage.value);
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(xColor.clrBgLightGray)
            , verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Changing tabs reloads the list from the database only; it does not start a server sync.
        TopPinTab(onTabSelected = { selectedIndex ->
            AzLog.logD("Selected tab index: $selectedIndex")
            selectedTab.value = selectedIndex
            viewModel.getPinMessageListFromDb(groupId, selectedTab.value);

        })

        AzLog.logD("PinMessageCompose", "isLoading " + isLoading);
        AzLog.logD("PinMessageCompose", "totalResult " + totalResult);
        AzLog.logD("PinMessageCompose", "listPinMessage " + listPinMessage.size);
        // The spinner shows only while loading and while no empty-state text is set from an
        // earlier pass.
        if (message.value.isEmpty() && isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = xColor.clrAzspTheme,
                    strokeWidth = 2.dp
                )
            }
        }
        if (listPinMessage.isNotEmpty()) {
            AzLog.logD("PinMessageCompose", "listPinMessage--Update pin list");
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 8.dp)) {
                // Rows are keyed by message_pinned_id, with null mapped to 0. LazyColumn needs
                // each key to be unique within the list.
                itemsIndexed(
                    items = listPinMessage,
                    key = { index, item -> item.message_pinned_id ?: 0L }
                ) { index, item ->
                    RowPinMessage(index = index, message = item, onMessageClick = onMessageClick,
                        onTitlePinMessage = PinTitleClick("PinMessageCompose", activity, viewModel, selectedPinMessage, common_activity, groupId),
                        onDelete = PinDeleteClick("PinMessageCompose", context, common_activity, groupId, viewModel, viewModel.isLoading.collectAsState(), syncPinMessage),
                        viewModel = viewModel)
                }
            }
            // Cleared while pins exist. With an empty list it becomes "Loading..." during a load
            // and the no-pins text otherwise, and that text is then shown centred below.
            message.value = ""
        } else {
            if (isLoading) {
                message.value = "Loading..."
            } else {
                message.value = "There are no pins yet."
            }
        }
        if (message.value.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = message.value,
                    color = xColor.textColor,
                    style = xTheme.normal(TextRole.TXT_18)
                )
            }
        }
    }
}

/**
 * Two fixed tabs whose selected index is kept locally and reported through onTabSelected on each
 * click. The caller's tab value is not passed back in.
 */
@Composable
fun TopPinTab(onTabSelected: (Int) -> Unit) {
    val tabs = listOf("My Pins", "Group Pins")
    var selectedTabIndex by remember { mutableStateOf(0) }
    Column(modifier = Modifier
        , verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        TabRow(
            selectedTabIndex = selectedTabIndex,
            containerColor = xColor.white,
            indicator = { tabPositions ->
                if (selectedTabIndex < tabPositions.size) {
                    TabRowDefaults.SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(
                            tabPositions[selectedTabIndex]
                        ),
                        height = 3.dp,
                        color = xColor.clrAzspTheme
                    )
                }
            }) {
            // Each tab's index matches its position in tabs, so 0 means My Pins and 1 means Group
            // Pins.
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = selectedTabIndex == index,
                    onClick = {
                        selectedTabIndex = index
                        onTabSelected(index)
                    },
                    text = { Text(text = title) }
                )
            }
        }
    }
}
