/*
 * Shows the user's paid bills, fetched over HTTP, and falls back to a saved JSON copy when the
 * server's list is empty. onCreateView inflates and caches one root view, and onActivityCreated
 * binds the views once and calls iniciar. iniciar fetches the total through pegarValorTotal and
 * the list on background threads, then hands the reply to rodar on the UI thread; rodar builds
 * ContasModel entries into listContents and installs a new adapter over that same list. Each row's
 * menu copies the bill code or deletes the bill on the server, then reloads. Every path
 * dereferences myContext, so nothing may run before onAttach.
 */
package com.peltefen.paybill.fragmentos

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.StrictMode
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.peltefen.paybill.DadosOffline
import com.peltefen.paybill.NewFullAds
import com.peltefen.paybill.OkHttpSouce
import com.peltefen.paybill.PegarIdCodigo
import com.peltefen.paybill.R
import com.peltefen.paybill.salvos.LINK6
import com.peltefen.paybill.salvos.LINK7
import com.peltefen.paybill.salvos.LINK8

import java.io.File
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException

class ContasPagas : Fragment() {
    private var recyclerView : RecyclerView? = null
    /**
     * The adapter receives this same list rather than a copy, so removing an entry here changes
     * the adapter's data set directly; it is cleared and changed only inside runOnUiThread blocks.
     */
    private val listContents: MutableList<ContasModel> = ArrayList(10)
    private var root1 : View? = null
    /**
     * root1 keeps the inflated layout across view recreation; root2 being non-null marks that
     * onActivityCreated has already bound views and listeners for this instance.
     */
    private var root2 : View? = null
    private var jsonStr :String? = null
    private var total : TextView? = null
    private var avisonaotem : TextView? = null
    private var fundoImagemView : ImageView? = null
    private var botaoPesquisar : FloatingActionButton? = null
    private var pesquisar : String = ""
    /**
     * Assigned in onAttach; network helpers, dialogs and the Activity casts in runOnUiThread calls
     * all use it with !!.
     */
    var myContext  : Context? = null
    private var progresso : ProgressBar? = null
    var swipe : SwipeRefreshLayout?  = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installs a thread policy that permits every operation, so StrictMode reports no
        // violations for this thread.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        myContext = context
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup runs only on the first call, so the refresh listener and the first load are not
        // repeated when the view comes back.
        if (root2 == null) {
            root2 = root1


            // view is the cached root1 returned from onCreateView, so these lookups find the same
            // widgets each time.
            recyclerView = view?.findViewById(R.id.recycle)
            progresso = view?.findViewById(R.id.progresso)
            total = view?.findViewById(R.id.total)
            avisonaotem = view?.findViewById(R.id.vazio)
            swipe = view?.findViewById(R.id.swipe)
            // Pull-to-refresh waits two seconds in a coroutine, then reloads the list and total on
            // the UI thread and stops the spinner.
            swipe!!.setOnRefreshListener {



                GlobalScope.launch {


                    delay(2000)
                    (myContext as Activity).runOnUiThread {

                        iniciar()
                        pegarValorTotal()
                        swipe!!.isRefreshing = false
                    }

                }

            }

            iniciar()



        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (root1 == null) {
            root1 = inflater.inflate(R.layout.contas2, container, false)
        }
        return root1

    }

/**
 * Reads the bills' total from LINK7 for this device's id on a new thread and writes it into the
 * total view. Either branch formats the same way: a reply that parses as a Double shows as
 * currency, and any other reply, such as "[]" or an error text, shows as zero. For example, "12.5"
 * under en-US becomes "$12.50".
 */
fun pegarValorTotal(){
    Thread{

        val  pegarcodigo = PegarIdCodigo()
        val id = pegarcodigo.codigo(myContext!!)
        val link = LINK7+"?idcodigo=$id"
        val data = OkHttpSouce(myContext!!).runForGet(link)

        val language = Locale.getDefault().language
        val country =  Locale.getDefault().country
        // Rebuilt from the default language and country, so the currency follows the device's
        // current region.
        val locale = Locale(language,country)

        if(data != "[]"){

            if (!data.contains("error254")) {

                val moedaFormatada =   try{ NumberFormat.getCurrencyInstance(locale).format(data.toDouble())} catch (err : Exception){
                    NumberFormat.getCurrencyInstance(locale).format( 0.0)
                }
                val text1 = "${myContext!!.getString(R.string.total)} $moedaFormatada"
                (myContext as Activity).runOnUiThread {
                    total!!.text = text1
                }
                // Leaves the thread so the fallback formatting below does not run a second time.
                return@Thread
            }
        }

        val moedaFormatada =  try{ NumberFormat.getCurrencyInstance(locale).format(data.toDouble())} catch (err : Exception){

            NumberFormat.getCurrencyInstance(locale).format( 0.0)
        }
        val text1 = "${myContext!!.getString(R.string.total)} $moedaFormatada"
        (myContext as Activity).runOnUiThread {
            total!!.text = text1
        }

    }.start()

}



    /**
     * Starts the total fetch, builds the list URL on the calling thread, then fetches on a new
     * thread and handles the reply on the UI thread.
     */
    fun iniciar(){
        pegarValorTotal()
        val  pegarcodigo = PegarIdCodigo()
        val id = pegarcodigo.codigo(myContext!!)
        val link = LINK6+"?idcodigo=$id"
        Thread{

            val data = OkHttpSouce(myContext!!).runForGet(link)
               (myContext as Activity).runOnUiThread {
                   // Both known error replies show the empty notice and hide progress, leaving
                   // listContents and the saved copy as they were.
                   if (data.contains("doesn't exist") ){
                       avisonaotem!!.visibility =View.VISIBLE
                       progresso!!.visibility = View.GONE
                       return@runOnUiThread
                   }
                   if (data.contains("error254") ){
                       avisonaotem!!.visibility =View.VISIBLE
                       progresso!!.visibility = View.GONE
                       return@runOnUiThread
                   }


                   // A reply that is not a JSON array counts as "[]", so the saved copy shows and
                   // stays.
                   val lista = try { JSONArray(data); data } catch (e: JSONException) { "[]" }
                   // Cleared first because rodar only appends; without it each reload would
                   // duplicate the rows.
                   listContents.clear()
                   rodar(lista)
                   // Only a non-empty array overwrites the saved copy, so an empty or invalid
                   // reply never erases it.
                   if (lista != "[]"){

                       val dadosOffline = DadosOffline()
                       dadosOffline.gravarFile("contaspaga",lista,myContext!!)
                   }

              }

        }.start()



    }
    /**
     * Turns a JSON array of bills into listContents and the adapter. A zero-length array is
     * replaced by pegarDadosOffline, which itself yields "[]" when nothing is saved; count comes
     * from whichever array is used, so zero in both cases shows the empty notice. Malformed JSON,
     * from either source, is only logged and leaves the views unchanged.
     */
    fun rodar(dados: String){
        var array : JSONArray? = null
        try {
        array = JSONArray(dados)
            if (array!!.length() == 0){
           array = JSONArray(pegarDadosOffline())


   }
        var count : Int = array!!.length()
        for ( i in 0 until count) {
            val conta = ContasModel()

                // optString returns an empty string for a missing key, and optInt below returns 0.
                conta.vencimento = array!!.getJSONObject(i).optString("vencimento")
                conta.codigoboleto = array!!.getJSONObject(i).optString("codigoboleto")
                conta.valor = array!!.getJSONObject(i).optString("valor")
                conta.titulo = array!!.getJSONObject(i).optString("titulo")
                conta.datapagamento = array!!.getJSONObject(i).optString("datapagamento")




            conta.id = array!!.getJSONObject(i).optInt("id")

            listContents.add(conta)

        }
        // A new adapter is set on every load instead of notifying the old one.
        val adapter = AdapterContasparaPagar(listContents)
        recyclerView!!.adapter = adapter
        progresso!!.visibility = View.GONE
        avisonaotem!!.visibility = View.GONE
        // Reached when neither the reply nor the saved copy holds any bill.
        if (count == 0){
            avisonaotem!!.visibility = View.VISIBLE

            progresso!!.visibility = View.GONE
        }


        } catch (e : JSONException){
            Log.e("VERERROR",e.toString())
        }

    }

        /**
         * Starts the full-screen ad helper with 10 on every resume. When baixarBoleto is set, the
         * flag is cleared before iniciar so the reload happens once.
         */
        override fun onResume() {
        super.onResume()

        val ads = NewFullAds(myContext!!)
        ads.iniciar(10)
        if (baixarBoleto!!){
            baixarBoleto = false

            iniciar()

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()


    }
    inner class AdapterContasparaPagar(private var dataSet: List<ContasModel>) :
        RecyclerView.Adapter<AdapterContasparaPagar.ViewHolder>() {
         /**
          * Fixed when the adapter is created; a region change takes effect on the next load, which
          * builds a new adapter.
          */
         val locale = Locale(Locale.getDefault().language, Locale.getDefault().country)

        override fun onViewRecycled(holder: ViewHolder) {
            super.onViewRecycled(holder)


        }

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var vencimento = v.findViewById<TextView>(R.id.vencimento)

            var pagamento = v.findViewById<TextView>(R.id.pagamento)
            var codigoboleto = v.findViewById<TextView>(R.id.codigo)
            var valor = v.findViewById<TextView>(R.id.valor)
            var titulo = v.findViewById<TextView>(R.id.titulo)

            var menu = v.findViewById<ImageView>(R.id.menu)

            var quadro = v.findViewById<RelativeLayout>(R.id.quadro)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterContasparaPagar.ViewHolder {

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.modelboletos, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val dados = dataSet[holder.adapterPosition]
            // A valor that is not numeric is shown as the literal "Error 254" instead of an
            // amount.
            val moedaFormatada =   try{ NumberFormat.getCurrencyInstance(locale).format(dados.valor!!.toDouble())} catch (err : Exception){
                "Error 254"
            }

            holder.quadro.setBackgroundResource(R.drawable.verde)

            // vencimento holds epoch milliseconds as text. It is formatted to yyyy-MM-dd in the
            // default time zone and parsed back, which drops the time of day before the locale's
            // short date format is applied; datapagamento below follows the same steps.
            val vencimentoDia = DateFormat.format("yyyy-MM-dd", dados.vencimento!!.toLong())

            val vencimentoData = SimpleDateFormat("yyyy-MM-dd").parse(vencimentoDia.toString())
            val vencimento =   java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(vencimentoData)
            val pagamentoDia = DateFormat.format("yyyy-MM-dd", dados.datapagamento!!.toLong())
            val pagamentoData = SimpleDateFormat("yyyy-MM-dd").parse(pagamentoDia.toString())
            val pagamento =   java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(pagamentoData)


            val titulo = "${myContext!!.getString(R.string.descricao2)}: ${dados.titulo}"
            val vencimento2 = "${myContext!!.getString(R.string.vencimento2)}: $vencimento"
            val codigoboleto = "${myContext!!.getString(R.string.inserir2)}: ${dados.codigoboleto}"
            val valor = "${myContext!!.getString(R.string.valor2)}: $moedaFormatada"
            val pagamento1 = "${myContext!!.getString(R.string.databaixa)}: $pagamento"
            holder.titulo.text = titulo
            holder.vencimento.text = vencimento2
            holder.codigoboleto.text = codigoboleto
            holder.valor.text = valor
            holder.pagamento.text = pagamento1
            holder.pagamento.visibility = View.VISIBLE

                holder.menu.setOnClickListener {

                    val popupMenu = PopupMenu(myContext!!, holder.menu)

                    popupMenu.menuInflater.inflate(R.menu.menuitem, popupMenu.menu)
                    // The baixa entry of the shared menu is hidden here, leaving copy and delete.
                    popupMenu.menu.findItem(R.id.baixa).isVisible = false
                    popupMenu.setOnMenuItemClickListener { item ->

                        when (item.itemId) {


                            R.id.copiar -> {

                                val clipboard: ClipboardManager =
                                    myContext!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                // Copies the code with spaces, hyphens and dots removed: "1234.5
                                // 678-9" becomes "123456789".
                                val clip =
                                    ClipData.newPlainText(
                                        "label",
                                        (dados.codigoboleto)!!.replace(" ", "").replace("-", "").replace(".","")
                                    )
                                clipboard.setPrimaryClip(clip)
                                Toast.makeText(
                                    myContext!!,
                                    myContext!!.getString(R.string.copycode), Toast.LENGTH_LONG
                                ).show()

                            }



                            R.id.apagar -> {


                                // Deletion waits for confirmation; the negative button only closes
                                // the dialog.
                                AlertDialog.Builder(myContext!!, AlertDialog.THEME_HOLO_LIGHT)
                                    .setTitle(
                                        getString(R.string.alertas)
                                    )
                                    .setMessage(
                                        getString(R.string.apagar4)
                                    )
                                    .setCancelable(true)
                                    .setNegativeButton(
                                        myContext!!.getString(R.string.cancelar)
                                    ) { dialog, _ ->


                                    }.setPositiveButton(
                                        myContext!!.getString(R.string.apagar2)
                                    ) { dialog1, _ ->




                                        val thread = Thread {
                                            val  pegarcodigo = PegarIdCodigo()
                                            val id = pegarcodigo.codigo(myContext!!)
                                            // The server identifies the bill by the device's id
                                            // code plus the bill's id.
                                            val link = LINK8+"?idcodigo=$id&id=${dados.id}"
                                            val apagar = OkHttpSouce(myContext!!).runForGet(link)

                                            // Only the exact reply "OKAY" counts as success; any
                                            // other text, including an empty reply, shows the
                                            // error toast.
                                            if (apagar == "OKAY") {

                                                (myContext as Activity).runOnUiThread {
                                                    // When the saved copy held a single bill, it is
                                                    // reset to "[]", so an empty server list after this
                                                    // deletion cannot bring that bill back through
                                                    // rodar's offline fallback. Larger saved copies stay
                                                    // until the next non-empty reply overwrites them.
                                                    val jsonOffline =pegarDadosOffline()
                                                val listatama =  JSONArray(jsonOffline).length()
                                                    if (listatama == 1){
                                                        val dadosOffline = DadosOffline()
                                                        dadosOffline.gravarFile("contaspaga","[]",myContext!!)
                                                    }

                                                    Toast.makeText(
                                                        myContext!!,
                                                        myContext!!.getString(R.string.opera),
                                                        Toast.LENGTH_LONG
                                                    ).show()
                                                    // The bill leaves the list before its removal is
                                                    // announced; iniciar then replaces the whole adapter.
                                                    val posicao = listContents.indexOf(dados)
                                                    // indexOf returns -1 when no entry equals dados, and
                                                    // then the removal is skipped.
                                                    if (posicao >= 0) {
                                                        listContents.removeAt(posicao)
                                                        notifyItemRemoved(posicao)
                                                    }
                                                    iniciar()


                                                }



                                            } else {

                                                (myContext as Activity).runOnUiThread {
                                                    Toast.makeText(
                                                        myContext!!,
                                                        "ERROR SERVER INTERNET",
                                                        Toast.LENGTH_LONG
                                                    ).show()
                                                }

                                            }
                                        }
                                        thread.start()
                                        }

                                    .create()
                                    .show()
                            }


                        }
                        // Returning true marks every menu click as handled.
                        true

                    }
                    popupMenu.show()
                }


        }

        override fun getItemCount(): Int {
            return dataSet.size
        }

    }
    /**
     * Returns the saved bills JSON, or "[]" when contaspaga.json is absent under filesDir or
     * reading throws, so rodar always gets parseable fallback text unless the file itself is
     * malformed.
     */
    fun pegarDadosOffline():String{
        var dados = "[]"
        try {  val caminho =  "${myContext!!.filesDir}/contaspaga.json"
            val arquivo = File(caminho)
            if (arquivo.exists()){

                val dadosOffline = DadosOffline()
                dados =    dadosOffline.lerFile("contaspaga",myContext!!)


            } } catch (e: Exception){

        }
        return dados
    }

    companion object {
        /**
         * Read and cleared in onResume; setting it to true makes the next resume reload the list.
         */
        @JvmField
        var baixarBoleto: Boolean? = false

        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): ContasPagas {
            // The section number goes into the arguments Bundle, so it survives the fragment being
            // recreated by the framework.
            val fragment =
                ContasPagas()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, sectionNumber)
            fragment.arguments = args
            return fragment
        }
    }
}
