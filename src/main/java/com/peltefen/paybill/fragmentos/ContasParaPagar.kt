/*
 * Shows the user's unpaid bills, loaded from a server by the user's id, with a saved local copy
 * used when the server sends an empty list. onCreateView inflates the layout once, and
 * onActivityCreated finds the views and calls iniciar. iniciar starts pegarValorTotal and a
 * background request whose answer goes to rodar on the UI thread. rodar turns the JSON into
 * ContasModel rows in listContents, which the adapter shows, colouring each row by due date and
 * offering delete, copy-code and mark-paid actions from a popup menu. Background threads reach the
 * UI thread through myContext cast to Activity, and the companion flag addBoleto makes onResume
 * reload.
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
import com.peltefen.paybill.salvos.LINK2
import com.peltefen.paybill.salvos.LINK3
import com.peltefen.paybill.salvos.LINK4
import com.peltefen.paybill.salvos.LINK5

import java.io.File
import java.net.URLEncoder
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException

/**
 * Fragment for the to-pay tab; it keeps its inflated view in root1 and reuses it, so view fields
 * found once stay valid.
 */
class ContasParaPagar : Fragment() {


    private var pesquisar: String = ""
    /**
     * Set in onAttach. Nearly every method uses it with !! or casts it to Activity to post to the
     * UI thread, so they expect the fragment to be attached.
     */
    var myContext: Context? = null

    /**
     * Returns "[]" when contasapagar.json is missing from filesDir or when anything in the block
     * throws, as the exception is swallowed. Otherwise it returns what DadosOffline.lerFile gives
     * for the name contasapagar. Callers pass the result straight to JSONArray.
     */
    fun pegarDadosOffline() : String{
        var jsonStrC: String = "[]"
        try{
            // The full path with the .json suffix is built only for the existence check; lerFile
            // gets the bare name.
            val path = myContext!!.getFilesDir().toString() + "/contasapagar.json"

            if (File(path).exists()) {

                val offlineM = DadosOffline()
                jsonStrC = offlineM.lerFile("contasapagar",myContext!!)

            }

        }catch(ex:java.lang.Exception){

        }
        return jsonStrC
    }

    /**
     * addBoleto is shared by all instances: when it is true, onResume clears it and reloads the
     * list.
     */
    companion object {
        @JvmStatic
        var addBoleto: Boolean? = false

        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Builds the fragment with the section number stored in its arguments Bundle under
         * ARG_SECTION_NUMBER.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): ContasParaPagar {
            val fragment = ContasParaPagar()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, sectionNumber)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }

    private var fundoImagemView: ImageView? = null
    private var recyclerView: RecyclerView? = null




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off every StrictMode thread-policy check for the thread running onCreate, which is
        // the main thread, so disk or network work there is not flagged.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())

    }


    /**
     * The context is stored here before any view callback runs, and the rest of the class depends
     * on it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.myContext = context

    }
    private var progresso: ProgressBar? = null

    private var avisonaotem : TextView?  = null
    var swipe: SwipeRefreshLayout? = null

    /**
     * The first call copies root1 into root2, looks up the views and starts the load. On later
     * calls root2 is already set, so setup and loading are skipped, because onCreateView keeps
     * returning the same root1 and the fields still point into it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
         if(root2 == null) {
             root2 = root1
             recyclerView = view?.findViewById(R.id.recycle)
             progresso = view?.findViewById(R.id.progresso)
             avisonaotem = view?.findViewById(R.id.vazio)
             swipe = view?.findViewById(R.id.swipe)
             total = view?.findViewById(R.id.total)

             // Pull-to-refresh waits two seconds in a coroutine off the main thread. It then
             // reloads the list and total on the UI thread and stops the spinner.
             swipe!!.setOnRefreshListener {
                 GlobalScope.launch{
                     delay(2000)

                     val thisActivity = myContext as Activity
                     thisActivity.runOnUiThread{
                         iniciar()
                         pegarValorTotal()
                         swipe!!.isRefreshing = false
                     }}}
             iniciar()
         }
    }
    private var total : TextView? = null

    /**
     * Fetches the total owed from LINK3 with the user's id on a new thread. It formats the total
     * as currency for the default locale and posts the total label plus that text to the total
     * view. Any answer that is not a number becomes 0.0; for example, "152.5" under en-US shows as
     * $152.50, while "[]" shows as $0.00.
     */
    fun pegarValorTotal(){
        Thread {
            val obj = PegarIdCodigo()

            //id de identificação do usuário
            val idcodigo = obj.codigo(myContext!!)

            val url = LINK3 + "?" + "idcodigo=" + idcodigo
            val okHttp = OkHttpSouce(myContext!!)
            var resposta = okHttp.runForGet(url)

            //pegar locale
            val language = Locale.getDefault().getLanguage()
            val country = Locale.getDefault().getCountry()
            // A locale with the default language and country only, which NumberFormat uses to pick
            // the currency symbol and separators.
            val inicial = Locale(language, country)

            if(resposta != "[]") {
                if (!resposta!!.contains("error254")) {
                    var valorvalid = try {
                        NumberFormat.getCurrencyInstance(inicial)
                            .format(resposta.toDouble())
                    }catch(ex:java.lang.Exception){
                        NumberFormat.getCurrencyInstance(inicial)
                            .format(0.0)
                    }

                    val textovalor = myContext!!.getString(R.string.total) + " " +valorvalid

                    val thisActivity = myContext as Activity
                    thisActivity.runOnUiThread {
                        total!!.text = textovalor
                    }

                    // Ends the runnable so the fallback block below does not post a second update.
                    return@Thread
                }
            }
            var valorvalid = try {
                NumberFormat.getCurrencyInstance(inicial)
                    .format(resposta!!.toDouble())
            }catch(ex:java.lang.Exception){
                NumberFormat.getCurrencyInstance(inicial)
                    .format(0.0)
            }
            val textovalor = myContext!!.getString(R.string.total) + " " +valorvalid
            val thisActivity = myContext as Activity
            thisActivity.runOnUiThread {
                total!!.text = textovalor
            }
        }.start()

    }

    /**
     * root1 holds the inflated layout across onCreateView calls; root2 only marks that
     * onActivityCreated has already set up the views.
     */
    private var root1: View? = null
    private var root2: View? = null

    /**
     * Inflates R.layout.contas only the first time and returns that same view on every later call,
     * so view lookups and listeners survive.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if(root1 == null) {
            root1 = inflater.inflate(R.layout.contas, container, false)
        }

        return root1

    }

    private var jsonStr: String? = null
    private var botaoPesquisar : FloatingActionButton? = null
    /**
     * Backing list shared with the adapter: the adapter receives this same list as its dataSet.
     * rodar appends to it and removerDaLista removes from it, so getItemCount follows both.
     */
    private val listContents: MutableList<ContasModel> = ArrayList(10)


    /**
     * Refreshes the total, then gets the bill list from LINK2 on a background thread and handles
     * the answer on the UI thread. An answer containing "doesn't exist" or error254 shows the
     * empty notice and hides the progress bar. In that case the current rows stay untouched.
     */
    fun iniciar() {

        pegarValorTotal()

        val obj = PegarIdCodigo()

        //id de identificação do usuário
        val idcodigo = obj.codigo(myContext!!)

        // The id goes into the query string as is, without URL encoding.
        val url = LINK2 + "?" + "idcodigo=" + idcodigo

        Thread {
            val okHttp = OkHttpSouce(myContext!!)
            val resposta = okHttp.runForGet(url)



            val thisActivity = myContext as Activity
            thisActivity.runOnUiThread {

                if (resposta!!.contains("doesn't exist")) {

                    avisonaotem!!.visibility = View.VISIBLE
                    progresso!!.visibility = View.GONE
                } else {

                    // The error marker is checked before any JSON parsing, so these answers never
                    // reach rodar or the saved copy.
                    if (resposta.contains("error254")) {

                        avisonaotem!!.visibility = View.VISIBLE
                        progresso!!.visibility = View.GONE
                    } else {
                        // An answer that is not a JSON array counts as "[]", so the saved list
                        // shows and stays.
                        val lista = try { JSONArray(resposta); resposta } catch (e: JSONException) { "[]" }
                        // Clearing first keeps rodar's appends from stacking on top of the rows
                        // from the previous load.
                        listContents.clear()
                        rodar(lista)

                        // An empty list is never written, so a saved non-empty list survives, and
                        // rodar can fall back to it when the server returns nothing.
                        if(lista != "[]") {
                            val offlineM = DadosOffline()
                            offlineM.gravarFile("contasapagar", lista, myContext!!)
                        }
                    }
                }
            }
        }.start()
    }

    /**
     * Parses dados into ContasModel rows, falling back to the saved copy when dados is an empty
     * array. For example, dados "[]" with three saved bills gives count 3 and hides the notice; if
     * both are empty, count is 0 and the notice shows. A JSONException is only logged under
     * VERERROR and leaves the views as they were.
     */
    fun rodar(dados: String) {
        try {

            val arraymain = JSONArray(dados)
            var statusvaziodados = arraymain.length()

            // The element count decides the source: zero switches to pegarDadosOffline, anything
            // else reparses dados.
            val jsonArray = if (statusvaziodados == 0) {
                //pegar o local file
               val conteudo = pegarDadosOffline()
                 JSONArray(conteudo)
            } else {
                JSONArray(dados)
            }

            val count = jsonArray.length()


            var obj: ContasModel? = null

            // optString and optInt turn missing keys into "" and 0. An element that is not an
            // object throws from getJSONObject, and the catch below then skips the adapter update
            // for the whole load.
            for (i in 0 until count) {

                obj = ContasModel()

                obj.vencimento = jsonArray.getJSONObject(i).optString("vencimento")
                obj.codigoboleto = jsonArray.getJSONObject(i).optString("codigoboleto")
                obj.valor = jsonArray.getJSONObject(i).optString("valor")
                obj.titulo = jsonArray.getJSONObject(i).optString("titulo")
                obj.id = jsonArray.getJSONObject(i).optInt("id")

                listContents.add(obj)
            }

            // A fresh adapter is attached on every load, still backed by listContents itself.
            val adapter = AdapterContasparaPagar(listContents)
            recyclerView!!.adapter = adapter

            progresso!!.visibility = View.GONE
            avisonaotem!!.visibility = View.GONE


            // Both views are hidden first, then the notice comes back only when no row was built.
            if (count == 0) {
                avisonaotem!!.visibility = View.VISIBLE
                progresso!!.visibility = View.GONE
            }
        } catch (ex: JSONException) {
            Log.e("VERERROR",ex.toString())

        }
    }

    /**
     * Inner class, so it can use the fragment's myContext, listContents, getString and iniciar.
     */
    inner class AdapterContasparaPagar
        (
            private var dataSet: List<ContasModel>
    ) : RecyclerView.Adapter<AdapterContasparaPagar.ViewHolder>() {

        // Built once per adapter; every row's value is formatted as currency with it.
        val locale = Locale(Locale.getDefault().getLanguage(), Locale.getDefault().getCountry())

        override fun onViewRecycled(holder: ViewHolder) {
            super.onViewRecycled(holder)
        }


        // Finds the row's views once per inflated modelboletos layout; onBindViewHolder then only
        // sets their text and background.
        inner class ViewHolder(vi: View) : RecyclerView.ViewHolder(vi) {

            var vencimento: TextView? = vi.findViewById(R.id.vencimento)
            var codigoboleto: TextView? = vi.findViewById(R.id.codigo)
            var valor: TextView? = vi.findViewById(R.id.valor)
            var titulo: TextView? = vi.findViewById(R.id.titulo)
            var menu: ImageView? = vi.findViewById(R.id.menu)
             var quadro: RelativeLayout? = vi.findViewById(R.id.quadro)

        }


        // Fills a row and sets its background from the due date. The popup-menu listener is
        // replaced on each bind, so it always acts on the bill bound to that row.
        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {


            // The position is read from the holder rather than the parameter.
            val data = dataSet[holder.adapterPosition]

            // Shown as the value when valor is missing or is not a number, since the parse below
            // then throws and the text stays.
            var valorvalid = "Error 254"
            try {

                valorvalid = NumberFormat.getCurrencyInstance(locale).format(data.valor!!.toDouble())
            } catch (erro: Exception) {

            }
            val dataAtual = Date()
            val timeagora = dataAtual.time
            // vencimento is read as epoch milliseconds and compared with now. 259200000 ms is 72
            // hours, which makes three bands. With now at 1000000000000, a due time of
            // 1000100000000 (about 28 hours later) is yellow, 1000300000000 is white, and any
            // earlier time is red.
            if (data.vencimento!!.toLong() >= timeagora) {

                if (data.vencimento!!.toLong() >= timeagora
                    && data.vencimento!!.toLong() <= timeagora + 259200000
                ) {
                    //proximo
                    holder.quadro!!.setBackgroundResource(R.drawable.amarelo)

                } else {
                    //tudo ok
                    holder.quadro!!.setBackgroundResource(R.drawable.branco2)

                }
            } else {

                //atrasado
                holder.quadro!!.setBackgroundResource(R.drawable.vermelho)
            }

            //formato data
            val dataFor = DateFormat.format("yyyy-MM-dd", data.vencimento!!.toLong())

            // The date is rendered as yyyy-MM-dd and parsed back, which gives a Date at midnight
            // of that day in the device's time zone. The short locale format below then prints it.
            val fmt = SimpleDateFormat("yyyy-MM-dd")
            val datefor = fmt.parse(dataFor.toString())


            // SHORT style gives the locale's compact numeric date, so the order of day, month and
            // year follows the device setting.
            val defaultDateFormat = java.text.DateFormat.getDateInstance(
                java.text.DateFormat.SHORT
            ) // Create Formatter using defaults for the current locale
            val dataFormatada =
                defaultDateFormat.format(datefor) // Convert date to String according to above pattern


            // Each line gets a localized label before its value.
            val descricao = myContext!!.getString(R.string.descricao2) + ": " + data.titulo
            val vencimento =
                myContext!!.getString(R.string.vencimento2) + ": " + dataFormatada
            val code = myContext!!.getString(R.string.inserir2) + ": " + data.codigoboleto
            val valor = myContext!!.getString(R.string.valor2) + ": " + valorvalid

            holder.titulo!!.text = descricao
            holder.vencimento!!.text = vencimento
            holder.codigoboleto!!.text = code
            holder.valor!!.text = valor


            // Opens R.menu.menuitem anchored to the row's menu icon. apagar deletes the bill,
            // copiar copies its code and baixa marks it paid.
            holder.menu!!.setOnClickListener {


                val popup = PopupMenu(myContext!!, holder.menu)
                val menur = popup.menu
                popup.menuInflater.inflate(R.menu.menuitem, menur)
                popup.setOnMenuItemClickListener { item ->


                    when (item.itemId) {


                        // After confirmation, a background thread sends the delete request to
                        // LINK4 with the user id and the bill id. Only the exact answer "OKAY"
                        // counts as success. On success the saved copy may be cleared, then the
                        // row is removed and the list reloaded on the UI thread; on any other
                        // answer a toast reports the error.
                        R.id.apagar -> {
                            val dialogBuilder =
                                AlertDialog.Builder(
                                    myContext!!,
                                    AlertDialog.THEME_HOLO_LIGHT
                                )
                                    .setTitle(getString(R.string.alertas))
                                    .setMessage(getString(R.string.apagar3))
                                    .setCancelable(true)
                                    .setNegativeButton(myContext!!.getString(R.string.cancelar)) { _,_ ->


                                    }


                                    .setPositiveButton(myContext!!.getString(R.string.apagar2)) { _,_ ->

                                        Thread {
                                            val obj = PegarIdCodigo()
                                            //id de identificação do usuário
                                            val idcodigo = obj.codigo(myContext!!)

                                            val idflag = data.id
                                            //apagar
                                            val url =
                                                LINK4 + "?" + "idcodigo=" + idcodigo + "&id=" + idflag
                                            val okHttp = OkHttpSouce(myContext!!)
                                            val res = okHttp.runForGet(url)


                                            if (res == "OKAY") {

                                                val jsonStr = pegarDadosOffline()
                                                val arraymain = JSONArray(jsonStr)

                                                // When the deleted bill was the only saved entry,
                                                // the saved copy is reset to "[]". iniciar never
                                                // saves an empty answer, so without this the bill
                                                // would come back from the fallback in rodar.
                                                if(arraymain.length() == 1){
                                                    val offlineM = DadosOffline()
                                                    offlineM.gravarFile("contasapagar","[]",myContext!!)
                                                }
                                                val thisActivity = myContext as Activity
                                                thisActivity.runOnUiThread {


                                                    Toast.makeText(
                                                        myContext!!, myContext!!.getString
                                                            (R.string.opera), Toast.LENGTH_LONG
                                                    ).show()
                                                    // iniciar then redraws the list from the server.
                                                    removerDaLista(data)
                                                    iniciar()

                                                }
                                            } else {
                                                val thisActivity = myContext as Activity
                                                thisActivity.runOnUiThread {
                                                    Toast.makeText(
                                                        myContext!!,
                                                        "ERROR SERVER INTERNET",
                                                        Toast.LENGTH_LONG
                                                    ).show()
                                                }
                                            }
                                        }.start()
                                    }.create()
                            dialogBuilder.show()
                        }


                        // Copies the bill code with spaces, hyphens and dots removed; for example
                        // "1234.5 678-9" becomes "123456789".
                        R.id.copiar -> {
                            val clipboard =
                                this@ContasParaPagar.myContext!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            //remover separadores do código


                            val clip = ClipData.newPlainText("label", data.codigoboleto!!.replace(" ", "").replace("-", "").replace(".", ""))
                            clipboard.setPrimaryClip(clip)
                            Toast.makeText(
                                this@ContasParaPagar.myContext!!,
                                this@ContasParaPagar.myContext!!.getString(R.string.copycode),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        // Marks the bill paid after confirmation. The LINK5 request is built on
                        // the UI thread and sent from a background thread. On "OKAY" the bill is
                        // then deleted from this list on the server too; any other answer shows
                        // the error264 dialog and changes nothing.
                        R.id.baixa -> {
                            val dialogBuilder =
                                AlertDialog.Builder(
                                    myContext,
                                    AlertDialog.THEME_HOLO_LIGHT
                                )
                                    .setTitle(getString(R.string.alertainfor))
                                    .setMessage(getString(R.string.moveraler))
                                    .setCancelable(true)
                                    .setNegativeButton(myContext!!.getString(R.string.cancelar)) { _,_ ->


                                    }


                                    .setPositiveButton(myContext!!.getString(R.string.mover)) { _,_ ->

                                                                 val obj = PegarIdCodigo()

                                            //id de identificação do usuário
                                            val idcodigo = obj.codigo(myContext!!)

                                            // The fields are copied from the bound model before
                                            // the request is built; vencimento and valor go into
                                            // the URL unencoded.
                                            val vencimento = data.vencimento
                                            val codigoboleto = data.codigoboleto
                                            val valor = data.valor
                                            val titulo = data.titulo


                                            val dataAtual = Date()
                                            val time = dataAtual.time

                                            // The code and the title are URL-encoded, as when the
                                            // bill was added. datapagamento is the current time in
                                            // epoch milliseconds.
                                            val url = LINK5 + "?" + "idcodigo=" + idcodigo +
                                                    "&vencimento=" + vencimento + "&codigoboleto=" + URLEncoder.encode(codigoboleto, "UTF-8") +
                                                    "&valor=" + valor + "&titulo=" + URLEncoder.encode(titulo, "UTF-8") + "&datapagamento=" + time


                                            Thread {
                                                val okHttp = OkHttpSouce(myContext!!)
                                                val resposta = okHttp.runForGet(url)

                                                val thisActivity = myContext as Activity
                                                thisActivity.runOnUiThread {

                                                    if (resposta == "OKAY") {

                                                        val jsonStr = pegarDadosOffline()
                                                        val arraymain = JSONArray(jsonStr)

                                                        // Same reason as in the delete path: a lone saved
                                                        // entry is cleared so the paid bill does not
                                                        // reappear from the fallback.
                                                        if(arraymain.length() == 1){
                                                            val offlineM = DadosOffline()
                                                            offlineM.gravarFile("contasapagar","[]",myContext!!)
                                                        }

                                                        //pagas true
                                                        ContasPagas.baixarBoleto = true
                                                        Toast.makeText(
                                                            myContext!!,
                                                            myContext!!.getString(R.string.opera),
                                                            Toast.LENGTH_LONG
                                                        ).show()


                                                        // The second request reuses the bill id to remove it
                                                        // from the to-pay list once it counts as paid.
                                                        val obj = PegarIdCodigo()
                                                        //id de identificação do usuário
                                                        val idcodigo = obj.codigo(myContext!!)

                                                        val idflag = data.id
                                                        //apagar
                                                        val url =
                                                            LINK4 + "?" + "idcodigo=" + idcodigo + "&id=" + idflag
                                                        // The delete request runs in the background; the
                                                        // list reloads once it answers, and a failed delete
                                                        // is reported, as the bill then stays here too.
                                                        val apagarThread = Thread {
                                                            val okHttp = OkHttpSouce(myContext!!)
                                                            val apagado = okHttp.runForGet(url)
                                                            thisActivity.runOnUiThread {
                                                                if (apagado != "OKAY") Toast.makeText(myContext!!, "ERROR SERVER INTERNET", Toast.LENGTH_LONG).show()
                                                                iniciar()
                                                            }
                                                        }
                                                        // The thread starts first, but its runOnUiThread
                                                        // block is queued behind this one, so removerDaLista
                                                        // below runs before iniciar reloads.
                                                        apagarThread.start()


                                                        removerDaLista(data)

                                                    }else{

                                                        // Shown when the mark-paid request does not answer
                                                        // "OKAY"; the bill stays in the list.
                                                        AlertDialog.Builder( myContext,
                                                            AlertDialog.THEME_HOLO_LIGHT).
                                                        setTitle(getString(R.string.alertainfor))
                                                            .setMessage(getString(R.string.error264))
                                                            .setCancelable(true).
                                                            setNegativeButton("OKAY"){ _,_ ->

                                                            }.create().show()
                                                    }
                                                }
                                            }.start()
                                    }.create()
                            dialogBuilder.show()
                        }
                    }

                    // Returning true marks the menu click as handled.
                    true
                }
                popup.show()// showing popup menu
            }
        }

        // The bill leaves the list before its removal is announced.
        private fun removerDaLista(conta: ContasModel) {
            // Looks the bill up in the current list by equality. If a reload already replaced the
            // rows and no match is found, the index is -1 and nothing changes.
            val posicao = listContents.indexOf(conta)
            if (posicao >= 0) {
                listContents.removeAt(posicao)
                // The list was already shortened, so getItemCount agrees with this notice when
                // RecyclerView animates the removal.
                notifyItemRemoved(posicao)
            }
        }

        // dataSet is listContents, so the count follows every append and removal.
        override fun getItemCount(): Int {
            return dataSet.size
        }

        // Inflates one modelboletos row without attaching it; RecyclerView adds it to the parent
        // itself.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.modelboletos, parent, false)


            return ViewHolder(view)
        }
    }


    override fun onResume() {
        super.onResume()
        // Calls NewFullAds.iniciar with 10 on every resume.
        NewFullAds(myContext!!).iniciar(10)

        // The flag is cleared before the reload, so a single set to true gives exactly one reload.
        if(addBoleto!!){
            addBoleto = false

            iniciar()

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
