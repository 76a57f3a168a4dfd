/*
 * Hosts a Compose navigation graph for creating bills, invoices, income and expense records and
 * cheques, and picks the start route from whichever caller arguments are set. The bill and invoice
 * forms open the cheque form by packing cheque type, amount, source and the cheque as JSON into
 * the route. The cheque form sends a saved cheque back as JSON under "created_cheque" in the
 * previous entry's savedStateHandle; that form reads it on its next composition, applies it and
 * removes the key. Each form guards its one-time loads with flags in its own entry's
 * savedStateHandle, so recomposition and returning from another route do not reload it. The
 * invoice and add-product screens share one CreateInvoiceViewModel owned by the "invoice_graph"
 * entry, and the QR scanner reaches the cheque form's view model through the form's back stack
 * entry.
 */
package net.galrevo.booking.ui.create_bill_invoice.activity

import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.paging.compose.collectAsLazyPagingItems
import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeScreen
import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel
import net.galrevo.booking.cheque.domain.model.ChequeType
import net.galrevo.booking.cheque.list.presentation.qr.ChequeQrScannerScreen
import net.galrevo.booking.core.presentation.AttachmentViewModel
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.feature.income_expense.records.presentation.create.CreateIncomeExpenseScreen
import net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel
import net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product.AddNewProductScreen
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.CreateBillScreen
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceScreen
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel
import unnamed.AddBillCheque
import unnamed.ApplyBankSms
import unnamed.ChequeQrData
import unnamed.QrScannedEvent
import unnamed.BankSmsWithPartnerAndBook
import unnamed.BillItem
import unnamed.BillTransactionModel
import unnamed.Cheque
import unnamed.IncomeExpenseNavArgs
import unnamed.IncomeExpenseRecordDetails
import unnamed.CreateIncomeExpenseIntent
import com.google.gson.Gson
import unnamed.LoadBill
import unnamed.LoadInvoice
import unnamed.EditInvoice
import unnamed.SetCheque
import unnamed.ClearIntent
import unnamed.LoadAttachmentsIntent
import unnamed.toBillModel

/**
 * Duration in milliseconds of every slide transition declared below.
 */
private const val ANIM_MS = 300

/**
 * Every parameter is a query argument, so a route may leave any of them out and the destination's
 * declared default is used instead. The start route built below and each navigate call must use
 * these same parameter names.
 */
private const val CHEQUE_ROUTE =
    "add_edit_cheque?chequeType={chequeType}&amount={amount}&source={source}&chequeJson={chequeJson}"
/**
 * Takes no arguments; it is reached only by navigating from the cheque form.
 */
private const val CHEQUE_QR_SCANNER_ROUTE = "cheque_qr_scanner"

/**
 * The start route is chosen in this order: openChequeForm, then a non-null screenType, then
 * non-null incomeExpenseArgs, and the invoice graph otherwise. Bill, invoice and SMS data are
 * captured by the destinations and applied once per entry.
 */
@Composable
fun BillInvoiceNavigation(
    screenType: String?,
    historyId: String,
    book: BillTransactionModel?,
    billItems: BillItem?,
    invoice: BillTransactionModel?,
    smsInvoiceData: BankSmsWithPartnerAndBook?,
    isTransactionOnBoarding: Boolean,
    openChequeForm: Boolean = false,
    chequeAmount: Long = 0L,
    chequeSource: String? = null,
    chequeJson: String? = null,
    chequeType: String? = null,
    enableVerifiedFilter: Boolean = false,
    submissionSource: String = "",
    submitDate: String = "",
    submitBy: String = "",
    incomeExpenseArgs: IncomeExpenseNavArgs? = null,
) {
    val navController = rememberNavController()
    // Example: openChequeForm true, chequeType "paid", chequeAmount 5000 and chequeSource null
    // give "add_edit_cheque?chequeType=paid&amount=5000&source=cheque_list&chequeJson=..." with
    // the encoded JSON at the end. A null chequeType drops that parameter, and the destination
    // then falls back to its default.
    val actualStartRoute = if (openChequeForm) {
        val source = chequeSource ?: "cheque_list"
        // Encoding keeps characters such as '&', '=' and '?' inside the JSON from splitting the
        // query string.
        val encodedJson = Uri.encode(chequeJson ?: "")
        val typeParam = if (chequeType != null) "chequeType=$chequeType&" else ""
        "add_edit_cheque?${typeParam}amount=$chequeAmount&source=$source&chequeJson=$encodedJson"
    } else if (screenType != null) {
        "create_bill"
    } else if (incomeExpenseArgs != null) {
        "create_income_expense?type=${incomeExpenseArgs.categoryType}"
    } else {
        "invoice_graph"
    }

    // Keyed only on enableVerifiedFilter, so a change to the three submission strings alone does
    // not write them again. The values go to whichever entry is current when the effect runs, and
    // nothing is written if there is no entry yet.
    LaunchedEffect(enableVerifiedFilter) {
        if (enableVerifiedFilter) {
            navController.currentBackStackEntry?.savedStateHandle?.apply {
                set("submission_source", submissionSource)
                set("submit_date", submitDate)
                set("submit_by", submitBy)
            }
        }
    }

    NavHost(
        navController = navController,
        startDestination = actualStartRoute,
        modifier = Modifier.fillMaxSize(),
    ) {
        // Bill form, used when screenType is non-null; screenType is passed on as billType, or as
        // "" when it is null.
        composable("create_bill") { entry ->
            val createBillViewModel = hiltViewModel<CreateBillViewModel>()
            // No owner is passed, so this view model belongs to the create_bill entry and survives
            // trips to the cheque form and back.
            val attachmentViewModel = hiltViewModel<AttachmentViewModel>()
            // Loaded once per entry: the form is composed again on its return from add_edit_cheque.
            if (book != null && entry.savedStateHandle.get<Boolean>("bill_loaded") == null) {
                // The flag is set before the intents are sent, so a recomposition caused by those
                // intents does not send them a second time.
                entry.savedStateHandle["bill_loaded"] = true
                createBillViewModel.reduce(LoadBill(book))
                attachmentViewModel.onIntent(LoadAttachmentsIntent(book.attachment))
            }
            // Applied once per entry, as the bill above: after LoadBill and before the form's
            // amount field takes its first value (which it reports back as the amount).
            if (smsInvoiceData != null && entry.savedStateHandle.get<Boolean>("sms_applied") == null) {
                entry.savedStateHandle["sms_applied"] = true
                createBillViewModel.reduce(ApplyBankSms(smsInvoiceData))
            }

            // Receive the newly saved cheque from the full-screen add_edit_cheque route.
            val savedStateHandle = entry.savedStateHandle
            // Read on every composition. The key is removed only after AddBillCheque has been
            // sent, so each returned cheque is added to the bill once.
            val pendingCheque = savedStateHandle.get<String>("created_cheque")
            if (pendingCheque != null) {
                try {
                    val cheque = Gson().fromJson(pendingCheque, Cheque::class.java)
                    createBillViewModel.reduce(AddBillCheque(cheque))
                    savedStateHandle.remove<String>("created_cheque")
                } catch (e: Exception) {
                    // A malformed cheque payload is ignored.
                }
            }
            // The cheque callback encodes chequeToEdit as JSON. When it is null, Gson writes the
            // text null, which the cheque route parses back to a null cheque, so the form opens
            // empty.
            CreateBillScreen(
                model = createBillViewModel,
                modelAttachment = attachmentViewModel,
                billType = screenType ?: "",
                navController = { amount: Long, chequeToEdit: Cheque?, type: ChequeType ->
                    val chequeJsonText = Uri.encode(Gson().toJson(chequeToEdit))
                    navController.navigate(
                        "add_edit_cheque?chequeType=${type.value}&amount=$amount&source=bill&chequeJson=$chequeJsonText"
                    )
                },
            )
        }

        // The body takes its data from the captured incomeExpenseArgs and does not read the type
        // argument.
        composable(
            route = "create_income_expense?type={type}",
            arguments = listOf(
                navArgument("type") {
                    type = NavType.StringType
                    nullable = true
                },
            ),
        ) { entry ->
            val createIncomeExpenseViewModel = hiltViewModel<CreateIncomeExpenseViewModel>(entry)
            val attachmentViewModel = hiltViewModel<AttachmentViewModel>()
            // Loaded once per entry, so recomposition keeps what the user entered.
            if (incomeExpenseArgs != null && entry.savedStateHandle.get<Boolean>("income_expense_loaded") == null) {
                entry.savedStateHandle["income_expense_loaded"] = true
                // With recordJson present the screen edits that record and loads its photos as
                // attachments; without it the screen starts a new record for the given category.
                val recordJson = incomeExpenseArgs.recordJson
                // The navigation arguments are handed to the view model before either init intent
                // is sent.
                createIncomeExpenseViewModel.setNavArgs(incomeExpenseArgs)
                if (recordJson != null) {
                    val record = Gson().fromJson(recordJson, IncomeExpenseRecordDetails::class.java)
                    val attachments = record.photos
                    createIncomeExpenseViewModel.reduce(CreateIncomeExpenseIntent.InitEdit(record))
                    if (!attachments.isNullOrEmpty()) {
                        attachmentViewModel.onIntent(LoadAttachmentsIntent(attachments))
                    }
                } else {
                    // valueOf throws IllegalArgumentException when categoryType does not match an
                    // IncomeExpenseCategoryType constant name.
                    val type = IncomeExpenseCategoryType.valueOf(incomeExpenseArgs.categoryType)
                    createIncomeExpenseViewModel.reduce(
                        CreateIncomeExpenseIntent.Init(type, incomeExpenseArgs.categoryId)
                    )
                }
            }
            CreateIncomeExpenseScreen(
                createIncomeExpenseViewModel,
                attachmentViewModel,
                createIncomeExpenseViewModel.accountList.collectAsLazyPagingItems(),
                incomeExpenseArgs?.categoryType,
                incomeExpenseArgs?.categoryId,
            )
        }

        // This nested graph's entry stays on the back stack while either child is shown, so view
        // models scoped to it outlive moves between create_invoice and add_new_product.
        navigation(
            startDestination = "create_invoice",
            route = "invoice_graph",
        ) {
            composable("create_invoice") { entry ->
                val invoiceGraphEntry = remember(entry) {
                    navController.getBackStackEntry("invoice_graph")
                }
                val billInvoiceActivityViewModel: CreateInvoiceViewModel = hiltViewModel(invoiceGraphEntry)
                val attachmentViewModel = hiltViewModel<AttachmentViewModel>()

                // Receive the newly saved cheque from the full-screen add_edit_cheque route.
                val savedStateHandle = entry.savedStateHandle
                // Same return path as the bill form, but the cheque is applied with SetCheque
                // instead of being added.
                val pendingCheque = savedStateHandle.get<String>("created_cheque")
                if (pendingCheque != null) {
                    try {
                        val cheque = Gson().fromJson(pendingCheque, Cheque::class.java)
                        billInvoiceActivityViewModel.reduce(SetCheque(cheque))
                        savedStateHandle.remove<String>("created_cheque")
                    } catch (e: Exception) {
                        // A malformed cheque payload is ignored.
                    }
                }

                // Loaded once per entry, so returning from other routes keeps the user's edits.
                val firstLoad = savedStateHandle.get<Boolean>("invoice_loaded") == null
                // The flag is written every time, after firstLoad has been read, so EditInvoice
                // and LoadInvoice run at most once per entry. If both billItems and invoice are
                // non-null, both run on the first load, EditInvoice first.
                savedStateHandle["invoice_loaded"] = true
                if (billItems != null && firstLoad) {
                    billInvoiceActivityViewModel.reduce(EditInvoice(billItems))
                    attachmentViewModel.onIntent(
                        LoadAttachmentsIntent(billItems.bill.toBillModel().attachments)
                    )
                }
                if (invoice != null && firstLoad) {
                    billInvoiceActivityViewModel.reduce(LoadInvoice(invoice))
                }
                // Not guarded by the load flag, so the onboarding value is set again on each
                // composition.
                billInvoiceActivityViewModel.setOnBoardingInvoice(isTransactionOnBoarding)
                // historyId is passed on as the screen's type. Add Product navigates within this
                // graph, so the shared view model stays alive during the detour.
                CreateInvoiceScreen(
                    viewModel = billInvoiceActivityViewModel,
                    attachmentViewModel = attachmentViewModel,
                    type = historyId,
                    onAddProduct = { isEditedMode: Boolean ->
                        navController.navigate("add_new_product?isEditedMode=$isEditedMode")
                    },
                    onAddCheque = { amount: Long, chequeToEdit: Cheque?, type: ChequeType ->
                        val chequeJsonText = Uri.encode(Gson().toJson(chequeToEdit))
                        navController.navigate(
                            "add_edit_cheque?chequeType=${type.value}&amount=$amount&source=invoice&chequeJson=$chequeJsonText"
                        )
                    },
                )
            }
            // isEditedMode is false whenever the route leaves it out.
            composable(
                route = "add_new_product?isEditedMode={isEditedMode}",
                arguments = listOf(
                    navArgument("isEditedMode") {
                        type = NavType.BoolType
                        defaultValue = false
                    },
                ),
                enterTransition = {
                    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(ANIM_MS))
                },
                exitTransition = {
                    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(ANIM_MS))
                },
                popEnterTransition = {
                    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(ANIM_MS))
                },
                popExitTransition = {
                    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(ANIM_MS))
                },
            ) { entry ->
                val isEditedMode = entry.arguments?.getBoolean("isEditedMode") ?: false
                val invoiceGraphEntry = remember(entry) {
                    navController.getBackStackEntry("invoice_graph")
                }
                // Same owner entry and class as in create_invoice, so this is the same view model
                // instance, and products added here appear on the invoice.
                val billInvoiceActivityViewModel: CreateInvoiceViewModel = hiltViewModel(invoiceGraphEntry)
                // Scoped to this destination's entry, so each visit to add_new_product gets a
                // fresh instance.
                val addNewProductViewModel = hiltViewModel<AddNewProductViewModel>()
                AddNewProductScreen(
                    cancelClickCallback = { navController.popBackStack() },
                    addNewProductViewModel = addNewProductViewModel,
                    isEditedMode = isEditedMode,
                    historyId = historyId,
                    billInvoiceActivityViewModel = billInvoiceActivityViewModel,
                )
            }
        }

        // The defaults are used when a route omits a parameter: chequeType "paid", amount 0,
        // source "bill" and a null chequeJson.
        composable(
            route = CHEQUE_ROUTE,
            arguments = listOf(
                navArgument("chequeType") {
                    type = NavType.StringType
                    defaultValue = "paid"
                },
                navArgument("amount") {
                    type = NavType.LongType
                    defaultValue = 0L
                },
                navArgument("source") {
                    type = NavType.StringType
                    defaultValue = "bill"
                },
                navArgument("chequeJson") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
            ),
            enterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(ANIM_MS))
            },
            exitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(ANIM_MS))
            },
            popEnterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(ANIM_MS))
            },
            popExitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(ANIM_MS))
            },
        ) { entry ->
            val chequeType = entry.arguments?.getString("chequeType") ?: "paid"
            // The fallbacks after ?: repeat the declared defaults and are used only if the
            // arguments bundle is null.
            val amount = entry.arguments?.getLong("amount") ?: 0L
            val source = entry.arguments?.getString("source") ?: "bill"
            val chequeJson = entry.arguments?.getString("chequeJson")
            // One Gson instance both parses the incoming cheque and serializes the saved cheque
            // that is sent back.
            val jsonConverter = Gson()
            // Malformed JSON gives a null cheque, the same result as when no JSON was passed.
            val cheque = if (chequeJson != null) {
                try {
                    jsonConverter.fromJson(chequeJson, Cheque::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            // Owned by this entry. The scanner destination reaches this same instance through
            // getBackStackEntry(CHEQUE_ROUTE).
            val chequeViewModel = hiltViewModel<AddEditChequeViewModel>()
            val attachmentViewModel = hiltViewModel<AttachmentViewModel>()
            // This runs once per entry and clears this entry's attachment
            // state before the form is shown.
            if (entry.savedStateHandle.get<Boolean>("attachments_cleared") == null) {
                entry.savedStateHandle["attachments_cleared"] = true
                attachmentViewModel.onIntent(ClearIntent)
            }
            // Arguments in order: navController, cheque type, amount, source, the cheque to edit,
            // the back action, opening the QR scanner, the save callback, and the two view models.
            AddEditChequeScreen(
                navController,
                chequeType,
                amount,
                source,
                cheque,
                { navController.popBackStack() },
                { navController.navigate(CHEQUE_QR_SCANNER_ROUTE) },
                { savedCheque: Cheque ->
                    // Return the saved cheque to the previous screen via savedStateHandle.
                    val parentEntry = navController.previousBackStackEntry
                    // The previous entry is the form that opened this route, create_bill or
                    // create_invoice. When the cheque form is the start destination there is no
                    // previous entry, and nothing is stored.
                    parentEntry?.savedStateHandle?.set(
                        "created_cheque",
                        jsonConverter.toJson(savedCheque),
                    )
                    // The result is stored before popping, because after the pop
                    // previousBackStackEntry would point to a different entry.
                    navController.popBackStack()
                },
                chequeViewModel,
                attachmentViewModel,
            )
        }

        // Reached only from the cheque form's scanner callback, so the cheque form's entry sits
        // below it on the back stack.
        composable(
            route = CHEQUE_QR_SCANNER_ROUTE,
            enterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(ANIM_MS))
            },
            exitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(ANIM_MS))
            },
            popEnterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(ANIM_MS))
            },
            popExitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(ANIM_MS))
            },
        ) {
            // This reuses the AddEditChequeViewModel owned by the cheque form's entry, so
            // QrScannedEvent updates the form that is still on the back stack.
            // getBackStackEntry throws if that route is not on the back stack.
            val addEditChequeEntry = remember {
                navController.getBackStackEntry(CHEQUE_ROUTE)
            }
            // hiltViewModel with that entry as owner returns the form's existing
            // AddEditChequeViewModel rather than a new one.
            val chequeViewModel: AddEditChequeViewModel = hiltViewModel(addEditChequeEntry)
            // All three callbacks return to the cheque form. Only a successful scan sends
            // QrScannedEvent, and it does so before popping, so the form shows the scanned
            // national code, serial number and sayadi id when it reappears.
            ChequeQrScannerScreen(
                onScanSuccess = { scanned: ChequeQrData ->
                    chequeViewModel.onIntent(
                        QrScannedEvent(scanned.nationalCode, scanned.serialNumber, scanned.sayadiId)
                    )
                    navController.popBackStack()
                },
                onCancel = { navController.popBackStack() },
                onManualEntry = { navController.popBackStack() },
            )
        }
    }
}
