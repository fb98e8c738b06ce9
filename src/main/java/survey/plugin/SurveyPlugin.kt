/*
 * Connects a Flutter method channel to survey use cases and keeps the latest scheduled and nearby
 * survey lists in memory. attachToEngine pulls dependencies from ServiceLocator, builds the use
 * cases, subscribes to the scheduled and nearby streams, and only then opens the channel and
 * routes incoming calls to onMethodCall. Each stream emission replaces its cached list and pushes
 * it as JSON over the channel held in the companion, which every instance shares.
 * GetScheduledSurveys and GetNearbySurveys ask a controller to refresh and answer at once from the
 * cache, while the other two calls answer later from an Rx stream.
 */
package survey.plugin

import android.annotation.SuppressLint
import contracts.NearbySurveysController
import contracts.ScheduledSurveysController
import app.provider.ServiceLocator
import app.survey.sync.SelvoVioUseCase
import app.survey2.RetrieveFeedbackSurveyUseCase
import app.survey2.Rule
import app.survey2.ScheduledSurveysUseCase
import app.survey4.SurveyCounter
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.pelviria.adapters.SurveyList
import com.pelviria.domain.entities.survey.SelvoVioRequest
import com.pelviria.domain.networking.survey.SurveyApiService
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import logging.ErrorLogger
import processing.AnswerProcessor
import repository.AnswerRepository
import repository.SurveyCache
import repository.SurveyRepository
import rx.Subscriber
import rx.subscriptions.CompositeSubscription
import scheduling.SchedulerProvider
import account.SettingsStore

/**
 * Bridges the "com.pelviria/surveys" Flutter channel to the survey use cases, caching the latest
 * scheduled and nearby lists for synchronous replies.
 */
class SurveyPlugin {
    private val channelName = "com.pelviria/surveys"
    /**
     * Both the synchronous replies and the pushed updates are serialized with this instance, so
     * they share one JSON shape: upper-camel-case field names and this date pattern.
     */
    private val gson =
            GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .create()

    /**
     * Only ever asked to refresh; any resulting data reaches Dart through the observed streams,
     * not through the call's reply.
     */
    private var scheduledRefresher: ScheduledSurveysController? = null
    private var nearbyRefresher: NearbySurveysController? = null

    private val disposables = CompositeSubscription()

    /**
     * Null until attachToEngine runs; every use goes through ?., so a missing use case silently
     * skips its work.
     */
    private var nearbyUseCase: Rule? = null
    private var scheduledUseCase: ScheduledSurveysUseCase? = null
    private var surveyCodeUseCase: RetrieveFeedbackSurveyUseCase? = null
    private var submissionUseCase: SelvoVioUseCase? = null

    /**
     * Replaced wholesale on each emission rather than mutated, and start empty until the first
     * emission arrives.
     */
    private var scheduledSurveys = SurveyList()
    private var nearbySurveys = SurveyList()

    /**
     * Drops only the cached lists; subscriptions stay active, so the next emission refills them.
     */
    fun resetSurveys() {
        scheduledSurveys = SurveyList()
        nearbySurveys = SurveyList()
    }

    /**
     * The channel lives in the companion, so this silences pushes for every instance. It also
     * unsubscribes this instance's streams; a later attachToEngine subscribes again.
     */
    fun clearChannel() {
        disposables.clear()
        channel = null
    }

    /**
     * The use cases must exist before observeSurveys subscribes to them. Emissions arriving before
     * the channel is assigned still update the caches, but their pushes go to whatever channel the
     * companion holds at that moment.
     */
    fun attachToEngine(flutterEngine: FlutterEngine) {
        initScheduledRefresher()
        initNearbyRefresher()
        initScheduledUseCase()
        initNearbyUseCase()
        initSurveyCodeUseCase()
        initSubmissionUseCase()
        observeSurveys()

        // Overwrites the shared companion channel, so pushes from every instance go to the most
        // recently attached engine.
        channel =
                MethodChannel(flutterEngine.dartExecutor.binaryMessenger, channelName).apply {
                    this.setMethodCallHandler { methodCall, result -> onMethodCall(methodCall, result) }
                }

    }

    private fun observeSurveys() {
        disposables.add(
            scheduledUseCase?.execute()?.subscribe(
                object : Subscriber<List<SurveyViewModel>>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        ErrorLogger.instance.log(e)
                    }

                    // With three view models, the cache becomes a three-element SurveyList and
                    // Dart receives it as a JSON string.
                    override fun onNext(data: List<SurveyViewModel>) {
                        scheduledSurveys = SurveyList(data)
                        channel?.invokeMethod("NewScheduledSurveys", gson.toJson(scheduledSurveys))
                    }
                }
            )
        )

        disposables.add(
            nearbyUseCase?.execute()?.subscribe(
                object : Subscriber<List<SurveyViewModel>>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        ErrorLogger.instance.log(e)
                    }

                    override fun onNext(data: List<SurveyViewModel>) {
                        nearbySurveys = SurveyList(data)
                        channel?.invokeMethod("NewNearbySurveys", gson.toJson(nearbySurveys))
                    }
                }
            )
        )
    }

    private fun initSurveyCodeUseCase() {
        val schedulerProvider = ServiceLocator.requireInstance().get(SchedulerProvider::class.java)
        val settingsStore = ServiceLocator.requireInstance().get(SettingsStore::class.java)
        val surveyRepository = ServiceLocator.requireInstance().get(SurveyRepository::class.java)
        val surveyService = ServiceLocator.requireInstance().get(SurveyApiService::class.java)

        surveyCodeUseCase =
                RetrieveFeedbackSurveyUseCase(
                        schedulerProvider,
                        settingsStore,
                        surveyRepository,
                        surveyService
                )
    }

    private fun initNearbyRefresher() {
        nearbyRefresher = ServiceLocator.requireInstance().get(NearbySurveysController::class.java)
    }

    private fun initScheduledUseCase() {
        val schedulerProvider =
            ServiceLocator.requireInstance().get(SchedulerProvider::class.java)
        val surveyRepository = ServiceLocator.requireInstance().get(SurveyRepository::class.java)
        scheduledUseCase = ScheduledSurveysUseCase(schedulerProvider, surveyRepository)
    }

    private fun initNearbyUseCase() {
        val schedulerProvider =
            ServiceLocator.requireInstance().get(SchedulerProvider::class.java)
        val surveyCache = ServiceLocator.requireInstance().get(SurveyCache::class.java)

        nearbyUseCase = Rule(schedulerProvider, surveyCache)
    }

    private fun initScheduledRefresher() {
        scheduledRefresher = ServiceLocator.requireInstance().get(ScheduledSurveysController::class.java)
    }

    private fun initSubmissionUseCase() {
        val schedulerProvider = ServiceLocator.requireInstance().get(SchedulerProvider::class.java)
        val surveyRepository = ServiceLocator.requireInstance().get(SurveyRepository::class.java)
        val settingsStore = ServiceLocator.requireInstance().get(SettingsStore::class.java)
        val answerRepository = ServiceLocator.requireInstance().get(AnswerRepository::class.java)
        val surveyCounter = ServiceLocator.requireInstance().get(SurveyCounter::class.java)
        // A new AnswerProcessor wrapping the shared counter is built on every attach.
        val answerProcessor = AnswerProcessor(surveyCounter)
        submissionUseCase = SelvoVioUseCase(schedulerProvider, surveyRepository, settingsStore, answerRepository, answerProcessor)
    }

    @SuppressLint("CheckResult")
    private fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "GetVideosPendingSubmission" -> {
                // The reply is the count SelvoVioObserver reports once the stream completes. For
                // example, three requests followed by completion reply 3. This subscription is not
                // added to disposables, so clearChannel does not cancel it.
                submissionUseCase?.prepareSelvoVio(false)?.subscribe(SelvoVioObserver(result))
            }
            "GetSurveyCode" -> {
                // The argument must be a String, or the cast throws. The emitted Long is truncated
                // by toInt, so 4294967297 arrives as 1.
                surveyCodeUseCase?.retrieveFeedback(call.arguments as String)?.subscribe(
                    { result.success((it as Long).toInt()) },
                    {
                        ErrorLogger.instance.log(it)
                        result.error(it.toString(), null, null)
                    }
                )
            }
            "GetScheduledSurveys" -> {
                // Replies with whatever is cached when refresh returns; a newer list reaches Dart
                // later through the NewScheduledSurveys push.
                scheduledRefresher?.refresh()
                result.success(gson.toJson(scheduledSurveys))
            }
            "GetNearbySurveys" -> {
                // Same pattern as the scheduled list: refresh, then reply from the cache; updates
                // arrive later as NewNearbySurveys.
                nearbyRefresher?.refresh()
                result.success(gson.toJson(nearbySurveys))
            }
            else -> {
                // Any method name not listed above gets notImplemented.
                result.notImplemented()
            }
        }
    }


    // Counts the pending video submissions and reports the total once the stream completes.
    private class SelvoVioObserver(private val result: MethodChannel.Result) :
        Subscriber<SelvoVioRequest>() {

        /**
         * Each call creates its own observer, so the count starts at zero per request.
         */
        private var pendingCount = 0

        override fun onCompleted() {
            result.success(pendingCount)
        }

        override fun onError(e: Throwable) {
            ErrorLogger.instance.log(e)
            // Uses the throwable's string form as the error code and its message as the details
            // text.
            result.error(e.toString(), e.message, null)
        }

        override fun onNext(data: SelvoVioRequest) {
            pendingCount++
        }
    }

    companion object {
        /**
         * Shared by all instances: attachToEngine sets it, and clearChannel nulls it for everyone.
         */
        var channel: MethodChannel? = null
    }
}
