/*
 * Connects a Flutter method channel to native survey services and use cases. configure resolves
 * its dependencies from the Injector, subscribes to the scheduled and nearby survey streams, and
 * then registers the call handler. Each stream emission replaces a cached SurveyList and pushes it
 * to Dart as JSON. Incoming Get calls reply from those caches, or run a one-shot use case and
 * reply from its callbacks. The channel lives in the companion object, so every instance shares it
 * until cleanUp clears it along with the stream subscriptions.
 */
package com.pelviria.adapters

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelviria.domain.analytics.crashes.ExceptionLogger
import com.pelviria.domain.entities.survey.SelvoVioRequest
import com.pelviria.domain.networking.ConnectionManager
import com.pelviria.domain.networking.survey.SurveyApiService
import com.pelviria.domain.repositories.account.SessionRepository
import com.pelviria.domain.repositories.survey.AnswerRepository
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository
import com.pelviria.domain.repositories.survey.SurveyRepository
import com.pelviria.domain.services.RetrieveNearbySurveysService
import com.pelviria.domain.services.RetrieveScheduledSurveysService
import com.pelviria.domain.usecases.ExecutionSchedulers
import com.pelviria.domain.usecases.survey.ObserveNearbySurveysUseCase
import com.pelviria.domain.usecases.survey.ObserveScheduledSurveysUseCase
import com.pelviria.domain.usecases.survey.RetrieveFeedbackSurveyUseCase
import com.pelviria.domain.usecases.survey.answer.GetVideosPendingSubmissionUseCaseImpl
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel
import com.pelviria.library.injection.Injector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import rx.Subscriber
import rx.subscriptions.CompositeSubscription

class SurveyAdapter {

    private val CHANNEL = "com.pelviria/surveys"

    /**
     * UPPER_CAMEL_CASE capitalises the first letter of each field name, so a field surveyId is
     * written as "SurveyId". Dates use the given pattern, in which T and Z are literal characters.
     */
    private val gson: Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .create()

    /**
     * Starts as a default SurveyList, so a GetScheduledSurveys call before the first emission
     * replies with the JSON of that empty list.
     */
    private var scheduledSurveys: SurveyList = SurveyList()
    /**
     * This and the other nullable fields stay null until configure runs; calls made before then go
     * through ?. and do nothing.
     */
    private var scheduledSurveysService: RetrieveScheduledSurveysService? = null
    private var observeScheduledSurveysUseCase: ObserveScheduledSurveysUseCase? = null
    private var observeNearbySurveysUseCase: ObserveNearbySurveysUseCase? = null

    private var feedbackSurveyUseCase: RetrieveFeedbackSurveyUseCase? = null
    private var getVideosPendingSubmissionUseCase: GetVideosPendingSubmissionUseCaseImpl? = null
    private var nearbySurveys: SurveyList = SurveyList()
    private var nearbySurveysService: RetrieveNearbySurveysService? = null
    /**
     * Holds the two long-lived stream subscriptions so cleanUp can drop them together.
     */
    private val disposablesBag = CompositeSubscription()

    companion object {
        // Static, so a channel set by one adapter is used by the stream callbacks of every
        // instance.
        var methodChannel: MethodChannel? = null
    }

    /**
     * The use cases must be built before configureDisposableBag reads them; if they were still
     * null, its ?. chains would subscribe to nothing.
     */
    fun configure(flutterEngine: FlutterEngine) {
        configureSurveyService()
        configureNearbySurveyService()
        configureObserveScheduledSurveysUseCase()
        configureObserveNearbySurveysUseCase()
        configureFeedbackSurveyUseCase()
        configureVideosPendingSubmissionUseCase()
        configureDisposableBag()
        // The channel is assigned only after the streams are subscribed. On a first configure, or
        // after cleanUp, an emission delivered before this line updates the cache but is not
        // pushed.
        methodChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, CHANNEL)
        methodChannel?.setMethodCallHandler { call, result ->
            when (call.method) {
                "GetVideosPendingSubmission" -> {
                    // Replies with the number of pending videos once the stream completes
                    getVideosPendingSubmissionUseCase?.execute(false)?.subscribe(object:
                        Subscriber<SelvoVioRequest>() {
                        // A new Subscriber is made for each call, so the count starts at zero
                        // every time. Three emitted requests followed by completion reply 3, and
                        // an empty stream replies 0.
                        private var counter = 0

                        override fun onNext(t: SelvoVioRequest?) {
                            counter++
                        }

                        override fun onCompleted() {
                            result.success(counter)
                        }

                        override fun onError(e: Throwable) {
                            ExceptionLogger.getInstance().logException(e)
                            // The error code sent to Dart is the exception's toString text.
                            result.error(e.toString(), e.message, null)
                        }
                    })

                }
                "GetSurveyCode" -> {
                    feedbackSurveyUseCase?.let {
                        // The argument must be a String access code; any other type makes this
                        // cast throw inside the handler.
                        val accessCode = call.arguments as String
                        // The roll id is converted with toInt before it is sent.
                        it.execute(accessCode)?.subscribe({ surveyRollId ->
                            result.success(surveyRollId.toInt())
                        }, { error ->
                            ExceptionLogger.getInstance().logException(error)
                            result.error(error.toString(), null, null)
                        })
                    }
                }
                "GetScheduledSurveys" -> {
                    // The reply is the cached list and does not wait for the service it has just
                    // woken.
                    scheduledSurveysService?.wakeUpService()
                    result.success(gson.toJson(scheduledSurveys))
                }
                "GetNearbySurveys" -> {
                    // Same pattern as the scheduled call, but using the nearby cache.
                    nearbySurveysService?.wakeUpService()
                    result.success(gson.toJson(nearbySurveys))
                }
                else -> result.notImplemented()
            }
        }
    }

    private fun configureSurveyService() {
        scheduledSurveysService = Injector.getInstance().getDependency(RetrieveScheduledSurveysService::class.java)
    }

    private fun configureNearbySurveyService() {
        nearbySurveysService = Injector.getInstance().getDependency(RetrieveNearbySurveysService::class.java)
    }

    /**
     * Each configure builds a new use case from dependencies fetched from the Injector at that
     * moment.
     */
    private fun configureObserveScheduledSurveysUseCase() {
        val executionSchedulers = Injector.getInstance().getDependency(ExecutionSchedulers::class.java)
        val surveyRepository = Injector.getInstance().getDependency(SurveyRepository::class.java)

        observeScheduledSurveysUseCase = ObserveScheduledSurveysUseCase(executionSchedulers, surveyRepository)
    }

    private fun configureObserveNearbySurveysUseCase() {
        val executionSchedulers = Injector.getInstance().getDependency(ExecutionSchedulers::class.java)
        // Nearby surveys read from ReservableSurveyRepository, while the scheduled surveys read
        // from SurveyRepository.
        val surveyRepository = Injector.getInstance().getDependency(ReservableSurveyRepository::class.java)

        observeNearbySurveysUseCase = ObserveNearbySurveysUseCase(executionSchedulers, surveyRepository)
    }

    private fun configureFeedbackSurveyUseCase() {
        val executionSchedulers = Injector.getInstance().getDependency(ExecutionSchedulers::class.java)
        val sessionRepository = Injector.getInstance().getDependency(SessionRepository::class.java)
        val surveyRepository = Injector.getInstance().getDependency(SurveyRepository::class.java)
        val surveyApiService = Injector.getInstance().getDependency(SurveyApiService::class.java)

        feedbackSurveyUseCase = RetrieveFeedbackSurveyUseCase(executionSchedulers, sessionRepository, surveyRepository, surveyApiService)
    }

    /**
     * The submission filter is built here around the injected ConnectionManager, not fetched from
     * the Injector.
     */
    private fun configureVideosPendingSubmissionUseCase() {
        val executionSchedulers = Injector.getInstance().getDependency(ExecutionSchedulers::class.java)
        val surveyRepository = Injector.getInstance().getDependency(SurveyRepository::class.java)
        val sessionRepository = Injector.getInstance().getDependency(SessionRepository::class.java)
        val answerRepository = Injector.getInstance().getDependency(AnswerRepository::class.java)
        val connectionManager = Injector.getInstance().getDependency(ConnectionManager::class.java)
        val validateMediaSubmissionRequirementsFilter = ValidateMediaSubmissionRequirementsFilter(connectionManager)

        getVideosPendingSubmissionUseCase = GetVideosPendingSubmissionUseCaseImpl(executionSchedulers, surveyRepository, sessionRepository, answerRepository, validateMediaSubmissionRequirementsFilter)
    }

    private fun configureDisposableBag() {
        // Each emission replaces the whole scheduled cache and pushes it as "NewScheduledSurveys".
        disposablesBag.add(observeScheduledSurveysUseCase?.execute()?.subscribe(object: Subscriber<List<SurveyViewModel>>() {
            override fun onNext(it: List<SurveyViewModel>) {
                scheduledSurveys = SurveyList(it)
                methodChannel?.invokeMethod("NewScheduledSurveys", gson.toJson(scheduledSurveys))
            }

            // After onError the stream has ended, so the cache keeps its last value and pushes
            // stop until configure subscribes again.
            override fun onError(e: Throwable) {
                ExceptionLogger.getInstance().logException(e)
            }

            override fun onCompleted() {

            }

        }))

        // Mirrors the scheduled subscription; emissions replace the nearby cache and push
        // "NewNearbySurveys".
        disposablesBag.add(observeNearbySurveysUseCase?.execute()?.subscribe(object: Subscriber<List<SurveyViewModel>>() {
            override fun onNext(it: List<SurveyViewModel>) {
                nearbySurveys = SurveyList(it)
                methodChannel?.invokeMethod("NewNearbySurveys", gson.toJson(nearbySurveys))
            }

            override fun onError(e: Throwable) {
                ExceptionLogger.getInstance().logException(e)
            }

            override fun onCompleted() {

            }

        }))
    }

    /**
     * Clears the shared channel and unsubscribes the subscriptions in disposablesBag; a later
     * configure subscribes again.
     */
    fun cleanUp() {
        // clear unsubscribes the held subscriptions but leaves the composite open, so later add
        // calls still take effect.
        disposablesBag.clear()
        // The channel is shared, so clearing it from any instance stops pushes from all instances.
        methodChannel = null
    }
}
