/*
 * Builds a cache of quest localizations from downloaded XML files and hands it to AppController.
 * Under the localization directory's "quests" folder, each non-empty subdirectory is one language,
 * keyed by its directory name. Its quests.xml is parsed with an XmlPullParser into a map from each
 * string element's name attribute to its text. A file that fails to parse still gets an entry
 * holding an empty map, while a directory without quests.xml gets none. When the quests directory
 * does not exist, nothing is passed to AppController.
 */
package com.galvibex.android.app.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.galvibex.android.app.AppController
import com.galvibex.android.app.utility.FileUtils
import org.apache.commons.io.IOUtils
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class QuestsLocalizationsLoaderIntentService :
    IntentService("QuestsLocalizationsLoaderIntentService") {

    override fun onHandleIntent(intent: Intent?) {
        Timber.d("onHandleIntent")
        if (intent == null) {
            Timber.d("Supplied intent is null")
            return
        }
        // Language directory name mapped to that language's identifier-to-text map.
        val languagesCache: MutableMap<String, Map<String, String>> = mutableMapOf()
        val localizationsDirectory = File(FileUtils.getLocalizationDirectory(), "quests")
        if (localizationsDirectory.exists() && localizationsDirectory.isDirectory) {
            for (currentDirectory in localizationsDirectory.listFiles()) {
                // Plain files and empty directories are skipped without a log line.
                if (currentDirectory.isDirectory
                    && null != currentDirectory.listFiles()
                    && currentDirectory.listFiles().size > 0
                ) {
                    Timber.d(
                        "Localization directory name: %s and path: %s",
                        currentDirectory.name,
                        currentDirectory.absolutePath
                    )
                    val possibleLocalizationXmlFile: File? =
                        currentDirectory.listFiles().firstOrNull { file -> file.name == "quests.xml" }
                    if (possibleLocalizationXmlFile != null) {
                        // Stays null when parsing fails, so a failed file is stored as an empty map
                        var xmlMap: Map<String, String>? = null
                        val parsedLocalizations = HashMap<String, String>()
                        var inputStream: FileInputStream? = null
                        try {
                            val pullParserFactory: XmlPullParserFactory =
                                XmlPullParserFactory.newInstance()
                            // With namespace processing off, tag names are compared as written, so
                            // a plain "string" tag matches below.
                            pullParserFactory.setFeature(
                                "http://xmlpull.org/v1/doc/features.html#process-namespaces",
                                false
                            )
                            val xmlPullParser: XmlPullParser = pullParserFactory.newPullParser()
                            inputStream = FileInputStream(possibleLocalizationXmlFile)
                            xmlPullParser.setInput(inputStream, "utf-8")
                            var eventType: Int = xmlPullParser.eventType
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                when (eventType) {
                                    // Only start tags are acted on; every other event just
                                    // advances the parser.
                                    XmlPullParser.START_TAG -> {
                                        val startTagName: String = xmlPullParser.name
                                        Timber.d("Start tag: %s", startTagName)
                                        if ("string" == startTagName) {
                                            val identifier =
                                                xmlPullParser.getAttributeValue(null, "name")
                                            // nextText reads the element's text and moves the
                                            // parser to its end tag. Example: <string
                                            // name="title">Start</string> stores "title" to
                                            // "Start". A repeated name keeps the later text.
                                            val localization = xmlPullParser.nextText()
                                            parsedLocalizations[identifier] = localization
                                        }
                                    }
                                }
                                eventType = xmlPullParser.next()
                            }
                            // Set only after the whole document was read, so a file that fails
                            // partway contributes none of its entries.
                            xmlMap = parsedLocalizations
                        } catch (e: XmlPullParserException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            IOUtils.closeQuietly(inputStream)
                        }
                        languagesCache[currentDirectory.name] = xmlMap ?: emptyMap()
                    } else {
                        Timber.d(
                            "Current directory {%s} doesn't contain valid localization xml file",
                            currentDirectory.name
                        )
                    }
                }
            }
            Timber.d("Languages cache size: %s", languagesCache.size)
            // Called once with every language found, and only when the quests directory exists.
            AppController.setQuestsLocalizations(languagesCache)
        } else {
            Timber.e("Quests localizations are not available (not downloaded yet)")
        }
    }

    companion object {

        /**
         * The intent carries no extras; onHandleIntent needs only a non-null intent.
         */
        fun startService(context: Context) {
            val intent = Intent(context, QuestsLocalizationsLoaderIntentService::class.java)
            try {
                context.startService(intent)
            } catch (e: IllegalStateException) {
                // Starting the service may be refused while the app is in the background
            }
        }
    }
}
