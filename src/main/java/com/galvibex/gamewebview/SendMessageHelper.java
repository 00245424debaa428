/*
 * Carries messages between the host and a game page running in a web view. Each host message is
 * built by the nested Request.Builder or Response.Builder, wrapped in a "request" or "response"
 * envelope, and turned into a script call by send. Host requests pre-increment the shared
 * messageId, so each takes the next id. A response instead reuses the id of the game's request.
 * Request's annotated fields mirror the JSON the game posts, and its getters shield callers from
 * missing parts.
 */
package com.galvibex.gamewebview;

import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The host's side of the game bridge. The game posts its messages to GameCallback.postMessage as
 * JSON ({"request": {"method", "messageId", "data"}}); the host answers a request with
 * {"response": {"messageId", "data"}} and sends its own requests (start, pause, resume ...) the
 * same way, each by calling the page's window.galvibexBridge.receive(message).
 */
public class SendMessageHelper {

    /** The page function that receives the host's messages. */
    public static final String RECEIVER = "window.galvibexBridge.receive";

    /**
     * While null, send drops every message without error, and isReady reports false.
     */
    public WebView webView;

    /** Id of the last message exchanged; host requests take the next one. */
    public int messageId;

    /** The game speaks the message protocol (it sent INIT); older games get nothing. */
    public boolean newGameeJavaScript;

    /**
     * The key, not the constant's name, is the string written to and read from "method"; for
     * example, SCORE_UPDATE travels as "updateScore" and REQUEST_SOCIAL as "requestSocial".
     */
    public enum Method {
        INIT("init"),
        GAME_READY("gameReady"),
        GAME_START("gameStart"),
        SCORE_UPDATE("updateScore"),
        SAVE_STATE("saveState"),
        GAME_OVER("gameOver"),
        UPDATE_MISSION_PROGRESS("updateMissionProgress"),
        REQUEST_SOCIAL("requestSocial"),
        REQUEST_PLAYER_DATA("requestPlayerData"),
        REQUEST_PLAYER_REPLAY("requestPlayerReplay"),
        REQUEST_PLAYER_SAVE_STATE("requestPlayerSaveState"),
        LOG_EVENT("logEvent"),
        LOAD_REWARDED_VIDEO("loadRewardedVideo"),
        SHOW_REWARDED_VIDEO("showRewardedVideo"),
        PURCHASE_ITEM_WITH_GEMS("purchaseItemWithGems"),
        START("start"),
        RESTART("restart"),
        PAUSE("pause"),
        RESUME("resume"),
        MUTE("mute"),
        UNMUTE("unmute"),
        USE_EXTRA_LIFE("useExtraLife");

        public final String key;

        Method(String key) {
            this.key = key;
        }
    }

    /** The webview is set, so messages can reach the game. */
    public boolean isReady() {
        return webView != null;
    }

    /**
     * Builds the envelope only at send time, so every setter call on the builder must come before
     * this.
     */
    public void sendResponse(Response.Builder builder) {
        send(builder.build());
    }

    public void sendRequest(Request.Builder builder) {
        send(builder.build());
    }

    /**
     * Pre-increment means the counter is already advanced when the id is read: if the last id was
     * 7, this request carries 8 and the field is left at 8.
     */
    public void restart() {
        sendRequest(new Request.Builder().setMethod(Method.RESTART).setMessageId(++messageId));
    }

    public void pause() {
        sendRequest(new Request.Builder().setMethod(Method.PAUSE).setMessageId(++messageId));
    }

    public void resume() {
        sendRequest(new Request.Builder().setMethod(Method.RESUME).setMessageId(++messageId));
    }

    /** Answers the game's purchase with gems: whether it went through, and the gem balance after it. */
    public void sendPurchaseResult(int messageId, int gems, boolean success) {
        // The messageId parameter shadows the field, so the answer carries the game's own id and
        // the counter is untouched. With setIncludeData(true) the result is
        // {"response":{"messageId":5,"data":{"gems":120,"success":true}}}; without it, gems and
        // success would be dropped.
        sendResponse(new Response.Builder().setMessageId(messageId).setGems(gems).setSuccess(success).setIncludeData(true));
    }

    public void setSoundEnabled(boolean enabled) {
        // Enabled sound maps to UNMUTE and disabled sound to MUTE, each with a fresh id from the
        // counter.
        sendRequest(new Request.Builder().setMethod(enabled ? Method.UNMUTE : Method.MUTE).setMessageId(++messageId));
    }

    /**
     * With no web view attached, the message is lost; it is not queued for later delivery.
     */
    private void send(JsonObject message) {
        if (webView == null) {
            return;
        }
        // A JsonObject prints as compact JSON, which is also a valid JavaScript object literal, so
        // the page's receive gets an object rather than a string, for example
        // window.galvibexBridge.receive({"request":{"method":"pause","messageId":3}}).
        final String script = RECEIVER + "(" + message + ")";
        // WebView calls must run on the view's UI thread, so posting lets send be called from any
        // thread; the script is computed beforehand, so later builder changes cannot alter it.
        webView.post(() -> webView.evaluateJavascript(script, null));
    }

    /** A message the game sent: its method and id, with the method's data. */
    public static class Request {
        /**
         * Matches the outer key of the game's envelope; a message without it leaves this null,
         * which the getters below handle.
         */
        @SerializedName("request")
        private Body request;

        private static class Body {
            @SerializedName("method")
            String method;
            @SerializedName("messageId")
            int messageId;
            @SerializedName("data")
            Data data;
        }

        private static class Data {
            @SerializedName("version")
            String version;
            @SerializedName("score")
            Double score;
            /**
             * This is a primitive, so an absent flag reads as false, whereas the boxed fields read
             * as null.
             */
            @SerializedName("ghostScore")
            boolean ghostScore;
            @SerializedName("state")
            String saveState;
            @SerializedName("userID")
            Integer userID;
            @SerializedName("eventName")
            String eventName;
            @SerializedName("eventValue")
            String eventValue;
            @SerializedName("replayData")
            String replayData;
            @SerializedName("replayVariant")
            String replayVariant;
            @SerializedName("completedGameLevelRewardIds")
            ArrayList<Integer> completedGameLevelRewardIds;
            /**
             * Read from the game's "progress" key, not from a key named after the field.
             */
            @SerializedName("progress")
            Double missionProgress;
            @SerializedName("gemCost")
            Integer gemCost;
            @SerializedName("itemName")
            String itemName;
            @SerializedName("itemImage")
            String itemImage;
            @SerializedName("developerPayload")
            String developerPayload;
            @SerializedName("silentPurchase")
            Boolean silentPurchase;
        }

        /**
         * An empty Data stands in when the envelope or its data is missing, so every getter
         * returns null (false for ghostScore) instead of throwing; a new instance is made on each
         * such call.
         */
        private Data data() {
            return request == null || request.data == null ? new Data() : request.data;
        }

        public String getMethod() {
            // When there is no envelope, the method is null and the id is 0.
            return request == null ? null : request.method;
        }

        public int getMessageId() {
            return request == null ? 0 : request.messageId;
        }

        public String getVersion() {
            return data().version;
        }

        public Double getScore() {
            return data().score;
        }

        public boolean isGhostScore() {
            return data().ghostScore;
        }

        public String getSaveState() {
            return data().saveState;
        }

        public Integer getUserID() {
            return data().userID;
        }

        public String getEventName() {
            return data().eventName;
        }

        public String getEventValue() {
            return data().eventValue;
        }

        public String getReplayData() {
            return data().replayData;
        }

        public String getReplayVariant() {
            return data().replayVariant;
        }

        public ArrayList<Integer> getCompletedGameLevelRewardIds() {
            return data().completedGameLevelRewardIds;
        }

        public Double getMissionProgress() {
            return data().missionProgress;
        }

        public Integer getGemCost() {
            return data().gemCost;
        }

        public String getItemName() {
            return data().itemName;
        }

        public String getItemImage() {
            return data().itemImage;
        }

        public String getDeveloperPayload() {
            return data().developerPayload;
        }

        public Boolean getSilentPurchase() {
            return data().silentPurchase;
        }

        @Override
        public String toString() {
            // Gson writes the annotated private fields under their JSON names and leaves out
            // nulls, so this prints roughly the envelope the game sent.
            return new Gson().toJson(this);
        }

        /** A request of the host to the game. */
        public static class Builder {
            /**
             * This holds only the inner body; build wraps it under "request".
             */
            private final JsonObject body = new JsonObject();
            private boolean includeData;

            public Builder setMethod(Method method) {
                body.addProperty("method", method.key);
                return this;
            }

            public Builder setMessageId(int messageId) {
                body.addProperty("messageId", messageId);
                return this;
            }

            public Builder setIncludeData(boolean includeData) {
                this.includeData = includeData;
                return this;
            }

            JsonObject build() {
                // A host request's data is always an empty object, and only when it was asked for.
                if (includeData) {
                    body.add("data", new JsonObject());
                }
                JsonObject message = new JsonObject();
                message.add("request", body);
                return message;
            }
        }
    }

    /** The host's answer to a request of the game; data is sent only with setIncludeData(true). */
    public static class Response {

        public static class Builder {
            private final Gson gson = new Gson();
            private final JsonObject data = new JsonObject();
            /**
             * If no id is set, the response carries 0.
             */
            private int messageId;
            private boolean includeData;

            public Builder setMessageId(int messageId) {
                this.messageId = messageId;
                return this;
            }

            public Builder setIncludeData(boolean includeData) {
                this.includeData = includeData;
                return this;
            }

            public Builder setPlatform(String platform) {
                data.addProperty("platform", platform);
                return this;
            }

            public Builder setSoundEnabled(boolean soundEnabled) {
                data.addProperty("sound", soundEnabled);
                return this;
            }

            public Builder setEnvironment(String environment) {
                data.addProperty("environment", environment);
                return this;
            }

            public Builder setGameContext(String gameContext) {
                data.addProperty("gameContext", gameContext);
                return this;
            }

            public Builder setLocale(String locale) {
                data.addProperty("locale", locale);
                return this;
            }

            public Builder setSaveData(String saveState) {
                data.addProperty("saveState", saveState);
                return this;
            }

            public Builder setReplayData(Replay replay) {
                // The Replay becomes {"data":...,"variant":...}, nested under "replay".
                data.add("replay", gson.toJsonTree(replay));
                return this;
            }

            public Builder setCountry(String country) {
                data.addProperty("country", country);
                return this;
            }

            /** The init data of games that predate missions: an empty object. */
            public Builder setOldInitData() {
                // Sets the same key as setInitData; whichever is called last wins.
                data.add("initData", new JsonObject());
                return this;
            }

            public Builder setInitData(Object initData) {
                data.add("initData", gson.toJsonTree(initData));
                return this;
            }

            public Builder setGems(int gems) {
                data.addProperty("gems", gems);
                return this;
            }

            public Builder setSuccess(boolean success) {
                data.addProperty("success", success);
                return this;
            }

            public Builder setMissionData(String value, Object difficulty, Object difficultyData, String levelMissionId,
                                          Object levelMissionConfig, Integer level, Integer overallMissionOrder) {
                // The constructor takes levelMissionId last while this setter takes it fourth, so
                // the arguments are reordered here; positional changes must keep the two in step.
                data.add("missionData", gson.toJsonTree(new MissionData(value, difficulty, difficultyData, levelMissionConfig,
                        level, overallMissionOrder, levelMissionId)));
                return this;
            }

            public Builder setSocialData(SocialFriend player) {
                // This puts the player one level down, at data.socialData.player, whereas
                // setPlayerData puts it directly at data.player.
                JsonObject social = new JsonObject();
                social.add("player", gson.toJsonTree(player));
                data.add("socialData", social);
                return this;
            }

            public Builder setPlayerData(SocialFriend player) {
                data.add("player", gson.toJsonTree(player));
                return this;
            }

            public Builder setVideoLoaded(int videoLoaded) {
                data.addProperty("videoLoaded", videoLoaded);
                return this;
            }

            public Builder setVideoPlayed(int videoPlayed) {
                data.addProperty("videoPlayed", videoPlayed);
                return this;
            }

            JsonObject build() {
                // The messageId is always written; data appears only with setIncludeData(true),
                // even if setters filled it.
                JsonObject body = new JsonObject();
                body.addProperty("messageId", messageId);
                if (includeData) {
                    body.add("data", data);
                }
                JsonObject message = new JsonObject();
                message.add("response", body);
                return message;
            }
        }
    }

    /** A recorded gameplay the game can replay, and its variant. */
    public static class Replay {
        @SerializedName("data")
        public String data;
        @SerializedName("variant")
        public String variant;

        public Replay(String data, String variant) {
            this.data = data;
            this.variant = variant;
        }
    }

    /** The mission played in the game (game-specific quest or level mission). */
    public static class MissionData {
        @SerializedName("value")
        public String value;
        /**
         * These Object fields are serialized by Gson according to their runtime type, so any map,
         * list or bean given to setMissionData passes through as its JSON form.
         */
        @SerializedName("difficulty")
        public Object difficulty;
        @SerializedName("difficultyData")
        public Object difficultyData;
        @SerializedName("levelMissionConfig")
        public Object levelMissionConfig;
        @SerializedName("level")
        public Integer level;
        @SerializedName("overallMissionOrder")
        public Integer overallMissionOrder;
        @SerializedName("levelMissionId")
        public String levelMissionId;

        public MissionData(String value, Object difficulty, Object difficultyData, Object levelMissionConfig, Integer level,
                           Integer overallMissionOrder, String levelMissionId) {
            this.value = value;
            this.difficulty = difficulty;
            this.difficultyData = difficultyData;
            this.levelMissionConfig = levelMissionConfig;
            this.level = level;
            this.overallMissionOrder = overallMissionOrder;
            this.levelMissionId = levelMissionId;
        }
    }

    /** A player as the game shows it. */
    public static class SocialFriend {
        /**
         * The fields are written only through Gson, under the names shown, so userId goes out as
         * "userID", matching the key Request reads.
         */
        @SerializedName("name")
        private String name;
        @SerializedName("firstname")
        private String firstName;
        @SerializedName("lastname")
        private String lastName;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("userID")
        private Integer userId;

        public void setName(String name) {
            this.name = name;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }
    }
}
