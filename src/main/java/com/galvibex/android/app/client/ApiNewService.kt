package com.galvibex.android.app.client

import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.client.rpc.response.CheckDataRpcResponse
import com.galvibex.android.app.client.rpc.response.CheckEmailAvailabilityRpcResponse
import com.galvibex.android.app.client.rpc.response.ClaimRaffleRpcResponse
import com.galvibex.android.app.client.rpc.response.DailyTicketsLeaderboardClaimRpcResponse
import com.galvibex.android.app.client.rpc.response.GeoBlockStatusRpcResponse
import com.galvibex.android.app.client.rpc.response.GetActiveMissionsRpcResponse
import com.galvibex.android.app.client.rpc.response.GetCurrentLevelMissionsRpcResponse
import com.galvibex.android.app.client.rpc.response.GetGameRpcResponse
import com.galvibex.android.app.client.rpc.response.GetLevelsAndTiersRpcResponse
import com.galvibex.android.app.client.rpc.response.GetQuestSlotsRpcResponse
import com.galvibex.android.app.client.rpc.response.GetReplayRpcResponse
import com.galvibex.android.app.client.rpc.response.GetSaveStateRpcResponse
import com.galvibex.android.app.client.rpc.response.GetUserRpcResponse
import com.galvibex.android.app.client.rpc.response.LoginRpcResponse
import com.galvibex.android.app.client.rpc.response.RefreshTokenRpcResponse
import com.galvibex.android.app.client.rpc.response.SaveGameplayRpcResponse
import com.galvibex.android.app.client.rpc.response.UpdateProfileRpcResponse
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Interface for making retrofit calls to the API
 */
interface ApiNewService {

    /**
     * Log in.
     * @param params
     * *
     * @return Observable for LoginRpcResponse so that error handling can be done by the caller.
     */
    @POST("/")
    fun login(@Body params: Any): Observable<LoginRpcResponse>

	/**
     * Refresh token.
     *
     * @param params
     * *
     * @return Call RefreshTokenRpcResponse.
     */
    @POST("/")
    fun refreshToken(@Body params: Any): Call<RefreshTokenRpcResponse>

    /**
     * Register a user.
     * @param params
     * *
     * @return Observable for LoginRpcResponse so that error handling can be done by the caller.
     */
    @POST("/")
    fun registerUser(@Body params: Any): Observable<LoginRpcResponse>

    /**
     * Check if Nickname can be used
     * @param params
     * *
     * @return CheckEmailAvailabilityRpcResponse.
     */
    @POST("/")
    fun checkNicknameAvailability(@Body params: Any): Observable<CheckEmailAvailabilityRpcResponse>

    /**
     * Perform multiple different requests
     * @param params
     * *
     * @return ArrayList<Any>.
     */
    @POST("/")
    fun batchDifferentRequest(@Body params: Any): Observable<ArrayList<Any>>

    /**
     * Perform single basic request using base rq
     * @param params
     * *
     * @return BaseJsonRpcResponse.
     */
    @POST("/")
    fun baseRequest(@Body params: Any): Observable<BaseJsonRpcResponse>

    /**
     * Get current Auth user as a user response object
     * @param params
     * *
     * @return GetUserRpcResponse.
     */
    @POST("/")
    fun getUser(@Body params: Any): Observable<GetUserRpcResponse>

    /**
     * Get current Auth user saved game sate as a get sate response object
     * @param params
     * *
     * @return GetSaveStateRpcResponse.
     */
    @POST("/")
    fun getSaveState(@Body params: Any): Observable<GetSaveStateRpcResponse>

    /**
     * Get the geo block status
     * @param params
     * *
     * @return GeoBlockStatusRpcResponse.
     */
    @POST("/")
    fun getGeoBlockStatus(@Body params: Any): Observable<GeoBlockStatusRpcResponse>

    /**
     * Get the game state for a game model
     * @param params
     * *
     * @return GetGameRpcResponse.
     */
    @POST("/")
    fun getGame(@Body params: Any): Observable<GetGameRpcResponse>

    /**
     * Use Gems to buy game
     * @param params
     * *
     * @return BaseJsonRpcResponse.
     */
    @POST("/")
    fun buyUsingGems(@Body params: Any): Observable<BaseJsonRpcResponse>

    /**
     * Use Gems to buy quest slot .
     * @param params
     * *
     * @return BaseJsonRpcResponse.
     */
    @POST("/")
    fun buyExtraQuestsUsingGems(@Body params: Any): Observable<BaseJsonRpcResponse>

    /**
     * Save the game state for a game model.
     * @param params
     * *
     * @return SaveGameplayRpcResponse.
     */
    @POST("/")
    fun saveGameplay(@Body params: Any): Observable<SaveGameplayRpcResponse>

    /**
     * Logout
     * @param params
     * *
     * @return BaseJsonRpcResponse.
     */
    @POST("/")
    fun logout(@Body params: Any): Observable<BaseJsonRpcResponse>

	/**
     * Delete Account
     * @param params
     * *
     * @return BaseJsonRpcResponse.
     */
    @POST("/")
    fun deleteAccount(@Body params: Any): Observable<BaseJsonRpcResponse>

    /**
     * Search for games
     * @param params
     * *
     * @return GetGameRpcResponse.
     */
    @POST("/")
    fun search(@Body params: Any): Observable<GetGameRpcResponse>

    /**
     * Get Sample replay.
     * @param params
     * *
     * @return GetReplayRpcResponse.
     */
    @POST("/")
    fun getReplay(@Body params: Any): Observable<GetReplayRpcResponse>

    /**
     * Updates current user's data
     * @param params
     * *
     * @return UpdateProfileRpcResponse.
     */
    @POST("/")
    fun updateProfile(@Body params: Any): Observable<UpdateProfileRpcResponse>

    /**
     * Check data.
     * @param params
     * *
     * @return CheckDataRpcResponse.
     */
    @POST("/")
    fun checkData(@Body params: Any): Observable<CheckDataRpcResponse>

    /**
     * Claims raffle reward.
     * @param params
     * *
     * @return ClaimRaffleRpcResponse.
     */
    @POST("/")
    fun claimRaffle(@Body params: Any): Observable<ClaimRaffleRpcResponse>

	/**
     * Claims daily tickets leaderboard reward.
     * @param params
     * *
     * @return DailyTicketsLeaderboardClaimRpcResponse.
     */
    @POST("/")
    fun claimDailyLeaderboard(@Body params: Any): Observable<DailyTicketsLeaderboardClaimRpcResponse>

    /**
     * Link referral ID to signed in user.
     * @param params
     * *
     * @return BaseJsonRpcResponse.
     */
    @POST("/")
    fun linkReferral(@Body params: Any): Observable<BaseJsonRpcResponse>

    /**
     * Log game event.
     * @param params
     * *
     * @return BaseJsonRpcResponse.
     */
    @POST("/")
    fun logGameEvent(@Body params: Any): Observable<BaseJsonRpcResponse>

    /**
     * Download file from the given URL.
     * @param url
     * *
     * @return ResponseBody.
     */
    @Streaming
    @GET
    fun downloadFile(
    	@Url url: String
	): Observable<ResponseBody>

    /**
     * Get currently active missions.
     * @param params
     * *
     * @return GetActiveMissionsRpcResponse.
     */
    @POST("/")
    fun getActiveMissions(@Body params: Any): Observable<GetActiveMissionsRpcResponse>

    /**
     * Get Levels And Tiers
     * @param params
     * *
     * @return GetLevelsAndTiersRpcResponse
     */
    @POST("/")
    fun getLevelsAndTiers(@Body params: Any): Observable<GetLevelsAndTiersRpcResponse>

    /**
     * Get Current Level Missions
     * @param params
     * *
     * @return GetCurrentLevelMissionsRpcResponse
     */
    @POST("/")
    fun getCurrentLevelMissions(@Body params: Any): Observable<GetCurrentLevelMissionsRpcResponse>

    /**
     * Get Quest Slots
     * @param params
     * *
     * @return GetQuestSlotsRpcResponse
     */
    @POST("/")
    fun getQuestSlots(@Body params: Any): Observable<GetQuestSlotsRpcResponse>
}
