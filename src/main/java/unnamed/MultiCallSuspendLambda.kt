/*
 * Runs one of many unrelated suspend bodies, chosen by caseIndex, and reuses the three untyped
 * slots owner, input and payload, which each case casts to its own types. Every case is a small
 * state machine: the label 0 branch does the work and sets label before its suspending call, and a
 * resume with that label only unwraps the result. create copies every field into a fresh instance
 * whose label starts at 0, and invoke starts that copy with a successful Unit. Cases 12 and 13
 * build new instances for cases 9 and 10 and pass them to safeApiCall. Cases 0–2, 20 and the
 * fallback branch drive Compose state, while the rest forward arguments to remote services.
 */
package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.restartable
import androidx.compose.material.AnchoredDraggableState
import io.sentry.SentryLevel
import java.time.LocalDateTime
import net.galrevo.booking.feature.bank_sms.data.remote.BankSmsApi
import net.galrevo.booking.feature.bank_sms.data.repository.BankSmsRepositoryImpl
import net.galrevo.booking.repositories.AttachmentsRepository
import net.galrevo.booking.repositories.ProductRemoteDataSource
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.api.ApiBankService
import net.galrevo.booking.server.api.ApiBillService
import net.galrevo.booking.server.api.ApiBookService
import net.galrevo.booking.server.api.ApiPartnerService
import net.galrevo.booking.server.api.ApiPublicServices
import net.galrevo.booking.server.api.ApiReminders
import net.galrevo.booking.server.api.ApiSharedPartnersService
import net.galrevo.booking.server.api.ApiVitrineService
import net.galrevo.booking.utilModule.general.toOId
import okhttp3.RequestBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.bson.types.ObjectId
import androidx.sqlite.db.SimpleSQLiteQuery as ProductQuery

// Suspend lambda shared by several call sites; caseIndex selects which body runs
class MultiCallSuspendLambda(
    val owner: Any?,
    val input: Any?,
    val payload: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    // Resume point of the state machine
    var label: Int = 0

    /**
     * Builds a new instance with the same owner, input, payload and caseIndex and only the
     * completion replaced. The receiver's own label is left as it is, and the copy starts at label
     * 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return MultiCallSuspendLambda(owner, input, payload, completion as Continuation<Any?>, caseIndex) as Continuation<Unit>
    }

    /**
     * The argument must be a Continuation, or the cast throws ClassCastException. Starting with
     * Result.success(Unit) lets the label 0 getOrThrow pass, and the return value is either
     * COROUTINE_SUSPENDED or the chosen case's result.
     */
    override fun invoke(continuation: Any?): Any? {
        return (create(continuation as Continuation<*>) as MultiCallSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * For cases 3–19, 21 and 22 the result is the value of the inner when. At label 0 that is
     * whatever the service call returns, so a COROUTINE_SUSPENDED from it passes straight up
     * without an explicit return. At label 1 it is the resumed value.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // caseIndex is read again on every entry, including resumes, so it must not change between
        // start and resume. Any value outside 0..22, negative ones included, falls into the last
        // branch.
        return when (caseIndex) {
            0 -> {
                // Material AnchoredDraggableState: drag towards the target value
                val state = owner as AnchoredDraggableState<Any?>
                // Label 0 is the first run and label 1 is the resume after the drag call
                // suspended. In both cases the resumed value is discarded and the case returns
                // Unit.
                when (label) {
                    0 -> {
                        // Rethrows a failure passed in at start. The value from invoke is always a
                        // success, so this only matters for callers that use invokeSuspend
                        // directly.
                        result.getOrThrow()
                        // dragTarget is assigned before the lambdas are built and the call below
                        // runs, so it is already set while they execute.
                        state.dragTarget = input
                        val anchorsLambda = MaterialStateLambda(state, 1)
                        // A payload that is not a DragBlock throws ClassCastException here, after
                        // dragTarget has already been changed.
                        val dragLambda = DragBlockLambda(payload as DragBlock, state, null, 8)
                        // Label is set before the call, so a later resume takes the 1 branch and
                        // not the start branch a second time.
                        label = 1
                        // Any return other than COROUTINE_SUSPENDED means the call finished at
                        // once, and control falls through to Unit.
                        if (androidx.compose.material.a_2.b(anchorsLambda, dragLambda, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }

            1 -> {
                // Material3 AnchoredDraggableState: drag towards the target value
                val state = owner as androidx.compose.material3.internal.AnchoredDraggableState<Any?>
                // Same two-step flow as case 0, but for the material3 state type. The only other
                // differences are the lambda indices 4 and 9.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Set before the call below, as in case 0. A wrong payload type fails
                        // after this assignment.
                        state.dragTarget = input
                        val anchorsLambda = Material3StateLambda(state, 4)
                        val dragLambda = DragBlockLambda(payload as DragBlock, state, null, 9)
                        label = 1
                        if (androidx.compose.material3.internal.c.b(anchorsLambda, dragLambda, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                Unit
            }

            2 -> {
                // Foundation AnchoredDraggableState: drag, then settle at the target if the change is confirmed
                val state = owner as androidx.compose.foundation.gestures.AnchoredDraggableState<Any?>
                // Same flow as cases 0 and 1 using restartable. The settle step after this when
                // runs on both paths: when label 0 finishes without suspending and when label 1
                // resumes.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        state.dragTarget = input
                        val anchorsLambda = FoundationStateLambda(state, 3)
                        val dragLambda = DragBlockLambda(payload as DragBlock, state, null, 10)
                        label = 1
                        // The state machine depends on restartable returning COROUTINE_SUSPENDED
                        // when it suspends. Any other return continues straight to the settle
                        // step.
                        if (restartable(anchorsLambda, dragLambda, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // When confirmValueChange returns false, none of the steps below run, and
                // dragTarget keeps the value input that was assigned earlier.
                if (state.confirmValueChange(input)) {
                    // The target's position comes from the current anchors, and it is passed to
                    // dragTo together with the last recorded velocity.
                    val positionOf = state.anchors.positionOf(input)
                    state.anchoredDragScope.dragTo(positionOf, state.lastVelocity)
                    // Both settledValue and currentValue are set to input only after dragTo
                    // returns, so they agree with the final position.
                    state.settledValue = input
                    state.currentValue = input
                }
                Unit
            }

            3 -> {
                // ApiRepository: upload a picture with a pre-signed key
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Read only in the label 0 branch. A resume does not touch owner again.
                        val remoteDataSource = (owner as ApiRepository).remoteDataSource
                        label = 1
                        // input must be the String key and payload the RequestBody, or the casts
                        // throw before any request is made.
                        remoteDataSource.api.uploadPictureWithPreSignedKey(
                            input as String,
                            payload as RequestBody,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            4 -> {
                // AttachmentsRepository: upload a picture with a pre-signed key
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Same flow as case 3, but the service comes from AttachmentsRepository.
                        val services: ApiPublicServices = (owner as AttachmentsRepository).apiPublicServices
                        label = 1
                        services.uploadPictureWithPreSignedKey(
                            input as String,
                            payload as RequestBody,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // A static call that takes owner as its first argument. input and payload
                        // are both BillQuery, in that order.
                        RoomQueryHelper.queryRange(
                            owner as RoomQueryHelper,
                            input as BillQuery,
                            payload as BillQuery,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            6 -> {
                // BankRemoteDataSource: Update Bank Transaction
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // owner must be BankRemoteDataSource2. The ObjectId comes from input and
                        // the UpdateBankTransactionBody from payload.
                        val apiBankService: ApiBankService = (owner as BankRemoteDataSource2).apiBankService
                        label = 1
                        apiBankService.updateTransaction(
                            input as ObjectId,
                            payload as UpdateBankTransactionBody,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            7 -> {
                // BankSmsRepositoryImpl: Submit Bank SMS
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val api: BankSmsApi = (owner as BankSmsRepositoryImpl).bankSmsApi
                        label = 1
                        // Only the outer type of payload is checked, as List<*>. Its element types
                        // are not checked here.
                        api.submitBankSms(
                            input as String,
                            payload as List<*>,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            8 -> {
                // Fetch an invoice
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val apiBillService: ApiBillService = (owner as BillRepository).apiBillService
                        label = 1
                        // Both ids are ObjectId, so swapping input and payload would compile and
                        // run, and the ids would reach the service in the wrong order.
                        apiBillService.fetchAnInvoice(
                            input as ObjectId,
                            payload as ObjectId,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            9 -> {
                // Update an easy bill
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val apiBillService: ApiBillService = (owner as BillRepository).apiBillService
                        label = 1
                        // The third argument is always true in this case. Case 12 builds this case
                        // with billId as input and body as payload, which matches these casts.
                        apiBillService.updateEasyBill(
                            input as ObjectId,
                            payload as CreateBillRequestBody,
                            true,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            10 -> {
                // Update a quick invoice
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val apiBillService: ApiBillService = (owner as BillRepository).apiBillService
                        label = 1
                        // The third argument is always true here. Case 13 builds this case with
                        // the invoice id String as input.
                        apiBillService.updateQuickInvoice(
                            input as String,
                            payload as CreateInvoiceRequestBody,
                            true,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            11 -> {
                // Check connectivity and the bill's partner before calling the API
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // owner is CommonRepositoryImpl2, and only its billRepository is used.
                        val billRepository = (owner as CommonRepositoryImpl2).billRepository
                        // In this case the body comes from input. payload is used only as text
                        // appended to the reported messages.
                        val body = input as CreateBillRequestBody
                        label = 1
                        // label is set to 1 before the checks run. When a check returns an
                        // JsonPayload, nothing suspended, so that error is returned at once as this
                        // lambda's result and label 1 is never resumed.
                        run check@{
                            // Connectivity is checked before the partner checks. When offline, the
                            // result is the JsonPayload with "No_internet_connection", and no
                            // partner message is built.
                            if (!billRepository.networkMonitor.isConnected()) {
                                return@check JsonPayload(null, "No_internet_connection", null)
                            }
                            if (body.partnerInfo is NewPartnerBody2) {
                                val newPartner = body.partnerInfo as NewPartnerBody2
                                // Example: if partnerName is "" and partner is null, the message
                                // is reported and the call is skipped. If partnerName is "x" and
                                // partner is null, the body goes on to the API call.
                                val partnerName = newPartner.partnerName
                                // This reports only when partnerName is null or empty while
                                // partner is also null. An empty name with a non-null partner
                                // passes through to the API call.
                                if (partnerName.isNullOrEmpty() && newPartner.partner == null) {
                                    // The message holds the formatted current time, a newline and
                                    // payload's string form.
                                    val eventTime = LocalDateTime.now()
                                    val str = "partnerID and partner are null. Reported at [${eventTime.formatIsoDateTime()}] \n${payload}"
                                    // The message goes out with SentryLevel.ERROR before the error
                                    // JsonPayload is built.
                                    io.sentry.n3.b().n(str, SentryLevel.ERROR)
                                    // The first and third JsonPayload arguments are null. Only the
                                    // fixed message text differs from the connectivity error.
                                    return@check JsonPayload(
                                        null,
                                        "\u0637\u0631\u0641\u200c\u062d\u0633\u0627\u0628 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u0637\u0631\u0641\u200c\u062d\u0633\u0627\u0628 \u0631\u0627 \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f",
                                        null
                                    )
                                }
                            }
                            // This check runs even when the previous one passed, so a body passes
                            // only when every check that applies to it passes.
                            if (body.partnerInfo is OldPartnerBody2) {
                                // A null bookId is reported at ERROR level and returns a JsonPayload
                                // before any network call. A non-null bookId reaches safeApiCall
                                // unchecked.
                                if ((body.partnerInfo as OldPartnerBody2).bookId == null) {
                                    // Built the same way as the partner message, with the current
                                    // time and payload appended.
                                    val eventTime = LocalDateTime.now()
                                    val str = "The Book Id is empty. Reported at [${eventTime.formatIsoDateTime()}] \n${payload}"
                                    io.sentry.n3.b().n(str, SentryLevel.ERROR)
                                    return@check JsonPayload(
                                        null,
                                        "\u062f\u0641\u062a\u0631 \u0637\u0631\u0641\u200c\u062d\u0633\u0627\u0628 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0645\u0634\u062e\u0635 \u0646\u0634\u062f\u0647\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u0637\u0631\u0641\u200c\u062d\u0633\u0627\u0628 \u0631\u0627 \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f",
                                        null
                                    )
                                }
                            }
                            // Reached only when every check passed. Its return, which may be
                            // COROUTINE_SUSPENDED, becomes the value of run and so the case's
                            // result.
                            billRepository.safeApiCall(ProductQuery(billRepository, body, null, 17), this)
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Unlike case 11, the bill id comes from input and the body from payload,
                        // and no partner checks are made.
                        val billRepository = (owner as CommonRepositoryImpl2).billRepository
                        val billId = input as ObjectId
                        val body = payload as CreateBillRequestBody
                        label = 1
                        // When offline, the JsonPayload is the result at once. label is already 1
                        // but is never resumed.
                        if (!billRepository.networkMonitor.isConnected()) {
                            JsonPayload(null, "No_internet_connection", null)
                        } else {
                            // The nested instance has a null completion and caseIndex 9. Its owner
                            // is billRepository, which is what case 9 casts to BillRepository.
                            billRepository.safeApiCall(MultiCallSuspendLambda(billRepository, billId, body, null, 9), this)
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Same shape as case 12, but the id is a String and the body a
                        // CreateInvoiceRequestBody.
                        val billRepository = (owner as CommonRepositoryImpl2).billRepository
                        val invoiceId = input as String
                        val body = payload as CreateInvoiceRequestBody
                        label = 1
                        if (!billRepository.networkMonitor.isConnected()) {
                            JsonPayload(null, "No_internet_connection", null)
                        } else {
                            // Builds case 10 with the same owner, id and body. safeApiCall's
                            // return becomes this case's result.
                            billRepository.safeApiCall(MultiCallSuspendLambda(billRepository, invoiceId, body, null, 10), this)
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            14 -> {
                // Update a book
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val apiBookService: ApiBookService = (owner as BookRepository2).apiBookService
                        label = 1
                        // owner must be BookRepository2. input is the String id and payload the
                        // UpdateBookBody.
                        apiBookService.updateBook(
                            input as String,
                            payload as UpdateBookBody,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            15 -> {
                // PartnerRepository: Move Partner
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The owner is cast to PartnerApiResponse and its apiPartnerService is
                        // used.
                        val apiPartnerService: ApiPartnerService = (owner as PartnerApiResponse).apiPartnerService
                        label = 1
                        apiPartnerService.movePartner(
                            input as String,
                            payload as MovePartnerBody,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            16 -> {
                // PartnerRepository: Update Partner
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val apiPartnerService: ApiPartnerService = (owner as PartnerApiResponse).apiPartnerService
                        label = 1
                        // Same owner and service as case 15, but calls updatePartner with a
                        // PartnerUpdateBody2.
                        apiPartnerService.updatePartner(
                            input as String,
                            payload as PartnerUpdateBody2,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            17 -> {
                // Patch a product
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val service: ApiVitrineService = (owner as ProductRemoteDataSource).apiProductService
                        // The String is converted before label is set, so if toOId throws, label
                        // is still 0 and no request is made.
                        val productId = (input as String).toOId()
                        label = 1
                        service.patchProduct(
                            productId,
                            payload as ProductCreationBody,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            18 -> {
                // Update a product record
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val service: ApiVitrineService = (owner as ProductRemoteDataSource).apiProductService
                        // Same conversion and order as case 17, followed by updateRecord with a
                        // RecordUpdateBody.
                        val productId = (input as String).toOId()
                        label = 1
                        service.updateRecord(
                            productId,
                            payload as RecordUpdateBody,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            19 -> {
                // ReminderRemoteDataSource: Update Reminder
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // input must be an ObjectId here, while the update cases in the partner
                        // and book services take a String id.
                        val apiReminders: ApiReminders = (owner as ReminderRemoteDataSource).apiReminders
                        label = 1
                        apiReminders.updateReminder(
                            input as ObjectId,
                            payload as UpdateReminderBody2,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            20 -> {
                // SeekableTransitionState: jump to the new target state and end the transition
                val transitionImpl = payload as Transition<Any?>
                val state = owner as SeekableTransitionState<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Running animations are ended before any state is reassigned.
                        // lastFrameTimeNanos and fraction are then reset.
                        state.endAllAnimations()
                        state.lastFrameTimeNanos = Long.MIN_VALUE
                        state.fraction = 0.0f
                        // Chosen before currentState and targetState are overwritten below, since
                        // afterwards input would equal both. Worked out: input equal to
                        // currentState gives -4. Otherwise input unequal to targetState gives -3,
                        // and input equal to targetState gives -5.
                        val animationType =
                            if (input == state.currentState) {
                                -4.0f
                            } else {
                                if (input != state.targetState) {
                                    -3.0f
                                } else {
                                    -5.0f
                                }
                            }
                        // The transition's target is updated and its play time set to 0 before the
                        // state's own fields are set to input.
                        transitionImpl.updateTarget(input)
                        transitionImpl.playTimeNanos = 0L
                        state.targetState = input
                        // fraction is set to 0 a second time, after targetState changes and before
                        // currentState does.
                        state.fraction = 0.0f
                        state.currentState = input
                        // The chosen value goes to resetAnimationFraction only after all the state
                        // fields hold input.
                        transitionImpl.resetAnimationFraction(animationType)
                        // Only the -3 case waits for composition. With -4 or -5 nothing suspends,
                        // and the case goes straight to onTransitionEnd.
                        if (animationType == -3.0f) {
                            label = 1
                            if (state.waitForCompositionAfterTargetStateChange(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // Runs after an immediate finish at label 0 and after a resume at label 1. It is
                // skipped when an exception is thrown.
                transitionImpl.onTransitionEnd()
                Unit
            }

            21 -> {
                // Shared Partners Repository: Get Shared Bill Details
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // owner is PartnerServiceHolder. input is the first String argument and
                        // payload the second.
                        val apiSharedPartnersService: ApiSharedPartnersService =
                            (owner as PartnerServiceHolder).apiSharedPartnersService
                        label = 1
                        apiSharedPartnersService.getSharedBillDetails(
                            input as String,
                            payload as String,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            22 -> {
                // Shared Partners Repository: Get Shared Bills List
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val apiSharedPartnersService: ApiSharedPartnersService =
                            (owner as PartnerServiceHolder).apiSharedPartnersService
                        // The fields of QueryParams are copied into locals in the label 0 branch,
                        // so a resume does not read input again.
                        val p = input as QueryParams
                        val page = p.page
                        val size = p.size
                        val providerId = p.providerId
                        val customerId = p.customerId
                        val bookId = p.bookId
                        val filters = p.filters
                        val summaryOnly = p.summaryOnly
                        label = 1
                        // payload, a String, goes first. filters is passed before providerId,
                        // customerId and bookId, an order that differs from the one the fields
                        // were read in.
                        apiSharedPartnersService.getSharedBills(
                            payload as String,
                            page,
                            size,
                            filters,
                            providerId,
                            customerId,
                            bookId,
                            summaryOnly,
                            this
                        )
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
            }

            else -> {
                // Run the action (with a 1500 ms timeout unless persistent), then dismiss unless input is prevented
                val priority = payload as ShowReason
                // The action is called with this lambda as its continuation, so when it suspends,
                // the resume comes back here with label 1.
                val action = input as Function1<Continuation<Any?>, Any?>
                // When tooltipState.a is true, the action is invoked directly with label 1.
                // Otherwise it is wrapped and passed with 1500L to the call below, with label 2.
                val tooltipState = owner as androidx.compose.material3.o2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            if (tooltipState.a) {
                                label = 1
                                if (action.invoke(this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            } else {
                                // ActionBlockLambda receives 4, a null completion and the action.
                                val timeoutBlock = ActionBlockLambda(4, null, action)
                                label = 2
                                if (kotlinx.coroutines.a_2.y(1500L, timeoutBlock, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        } catch (e: Throwable) {
                            if (priority != ShowReason.PreventUserInput) {
                                tooltipState.dismiss()
                            }
                            throw e
                        }
                    }
                    // Both resume points share handling. A failure result, which includes
                    // cancellation delivered as a failure, dismisses under the same priority rule
                    // and rethrows.
                    1, 2 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            if (priority != ShowReason.PreventUserInput) {
                                tooltipState.dismiss()
                            }
                            throw e
                        }
                    }
                    else -> throw IllegalStateException(RESUME_BEFORE_INVOKE)
                }
                // Reached only on success. Each run therefore dismisses at most once, either in a
                // catch or here, and never when priority is PreventUserInput.
                if (priority != ShowReason.PreventUserInput) {
                    tooltipState.dismiss()
                }
                Unit
            }
        }
    }

    private companion object {
        /**
         * Thrown when invokeSuspend sees a label its case does not expect: label 2 or more in
         * cases 0–22, or 3 or more in the fallback branch.
         */
        const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"
    }
}
