/*
 * Keeps mutable state shared by the whole process: flags, counters, ad objects, media players,
 * views and bundles live in the companion object, so any class reads and writes the same values
 * without passing them around. The initializers run once, when the class is first loaded, so
 * values carry across activities and fragments and return to these defaults in a new process. Most
 * fields are nullable with a non-null default, so readers compare against true or false or use
 * safe calls.
 */
package com.peltefen.paybill

import android.content.Intent
import android.media.MediaPlayer
import android.media.audiofx.Visualizer
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

import org.json.JSONArray

class Variaveis {


    /**
     * A plain record of nullable, mutable slots with no behaviour; whoever creates one fills it
     * field by field, and any slot left unset stays null.
     */
    class ComponentesFragmentos {
        var fragment: Fragment? = null
        var view: View? = null
        var boolean: Boolean? = null
        var intent: Intent? = null
        var arrayj: JSONArray? = null
    }


    /**
     * Companion members act like statics: one copy per process, reached as Variaveis.name from
     * Kotlin.
     */
    companion object {


        @JvmField
        var iniciarUmavezAct: Boolean? = true
        var iniciarUmavez: Boolean? = true
        var paraSair: Boolean? = false
        var paraGrupos: Boolean? = false
        var myTagName: String? = "iniciofragment"
        var valorCliques: Int? = 10
        /**
         * Each Bundle is created once and shared, so anything put into one stays visible to later
         * readers until it is removed or the property gets a new Bundle.
         */
        var paraSalvar: Bundle = Bundle()
        var paraSalvar2: Bundle = Bundle()
        var paraSalvar3: Bundle = Bundle()
        var paraSalvar4: Bundle = Bundle()
        var paraSalvar5: Bundle = Bundle()
        var paraSalvar6: Bundle = Bundle()
        var bundleTask: Bundle = Bundle()
        var paraSalvar7: Bundle = Bundle()
        var getValuesIntent: Intent = Intent()
        var paraPararTempo: Boolean = true
        var cantarTempo: Int? = 0
        var idItem: Int? = null
        var desativarAds: Boolean = true
        var fecharvideoaudio: Boolean = true
        var comentairosL: Boolean? = true
        var controlarAds: Boolean? = true
        /**
         * ArrayList(10) only reserves room for ten entries, so each list starts empty; the
         * property type is the read-only List interface, so Kotlin code cannot add to it directly.
         */
        var myView: List<ComponentesFragmentos>? = ArrayList(10)
        var myBoolean: List<ComponentesFragmentos>? = ArrayList(10)
        var ativarBotao: Boolean? = false
        var contarPosts: Int? = 100
        var posicaoStatus: Int? = 0
        var LOAD_VIEW_SET_COUNT: Int = 10
        var mInterstitialAd: InterstitialAd? = null


        // Lista de ads ID //
        var adsEnable: String? = "disabled"
        var ads4Enabeld: Boolean = true
        var adsValor: String? = "ads1"
        var admob1: String? = "admob"
        var inmobi1: String? = "inmobi"
        var facebook1: String? = "facebook"
        var timelineads1: String? = "timelineads"
        var timelineadstipo1: String? = "1admob"
        var playerMudar: String? = "nada"
        var appOpenAd: AppOpenAd? = null

        var videosIndividual: String? = null
        var imagemIndividual: String? = null
        var musicasIndividual: String? = null
        var zona1: String? = "YOUR_AD_ZONE_ID"
        var tipo1: String? = "banner"
        var bannerView3: AdView? = null
        var paraPegarImagem: String? = null
        var paraChatPublico: String? = null
        var anim: JSONArray? = null
        var dadosID: String? = null
        var dadosComentaris: String? = null
        var preco: String? = null
        var mudarUpload: String? = null
        var paraAtualizar: Boolean? = false
        var paraCurtidas: Boolean = true
        var facebookIdBanner: String? = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID"
        var umaVezAds: Boolean = true
        var notJump: Boolean? = true
        @JvmField
        var listarFragmentos: List<ComponentesFragmentos>? = ArrayList(10)
        var listarMensagens: List<ComponentesFragmentos>? = ArrayList(10)
        var jsonA: List<ComponentesFragmentos>? = ArrayList(10)
        var myIntent: List<ComponentesFragmentos>? = ArrayList(10)
        var redirecionar: Boolean = true
        var esperarMais: Boolean = true
        var iniciarActivity: Boolean = true
        var rewardedInterstitialAd: RewardedInterstitialAd? = null
        /**
         * The default is the text "null", not a null reference, so a check like paraAPPblo == null
         * is false until something assigns null.
         */
        var paraAPPblo: String? = "null"
        var paraPrivado: String? = "nada"
        var playerLayout: RelativeLayout? = null
        var playerLayout2: LinearLayout? = null
        var exoplayViewLayout: RelativeLayout? = null
        var exoplayViewLayout2: RelativeLayout? = null
        var atualizarFragmentos: String? = "nada"
        var paraMensagemBots: Int? = 0
        var myRequestCode: Int? = 0
        /**
         * Kept as a String, so the leading zeros of the default survive.
         */
        var myIdPosts: String? = "000000"
        var paraComentarioAlerta: Boolean? = true
        var notfiEmail: String? = "nada"
        var runSocket: Boolean? = true
        var currentNativeAd: NativeAd? = null
        var currentNativeAd2: NativeAd? = null
        var myRecyclerView: RecyclerView? = null
        var umavezNativo: Boolean? = true
        var umavezBanner: Boolean? = true
        var umavezTelaCheia: Boolean? = true
        var mudarAds: Boolean? = false
        var mRewardedAd: RewardedAd? = null
        var view44: View? = null
        /**
         * Starts null, unlike the counters above that start at 0, so arithmetic on it needs a null
         * check first.
         */
        var myOtacoins: Int? = null
        var saldoP: String? = null
        var mSilentPlayer: MediaPlayer? = null
        var PRODUCT_ID2: String? = null
        var pegarSeek: Long? = null
        var mediaPlayer: Boolean? = false
        var quantidadeUsers: Long? = null
        var desvioTela: Boolean? = false
        var mVisualizer: Visualizer? = null
        var myTime: Int = 5
        var myTime2: Int = 1
        var myTask: Int? = null
        var nomeID: String? = null
        var nivelados: Int? = null
        var emailID: String? = null
        /**
         * Defaults to the string "nulo" rather than null, so code testing for a missing email must
         * compare against that text as well as against null.
         */
        var emailGeral: String? = "nulo"
        var liberarAces: Boolean = true
        var adbanners: Boolean = true
        var mudarView: Int? = 0
        var animaaudios: Boolean? = true
        var paradigitando: Int? = 0


    }

}
