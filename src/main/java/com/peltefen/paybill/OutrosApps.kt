/*
 * Displays a list of other apps, each with a name, an image and a link. It first renders any
 * cached apps.json from filesDir, then fetches the server list on a background thread and renders
 * again on the UI thread. A non-empty JSON array response overwrites the cache, and any other
 * response re-renders the cached data. rodar turns the JSON into ModelPerfil rows, installs a
 * fresh adapter and hides the progress bar. Tapping a row asks for confirmation before opening its
 * link.
 */
package com.peltefen.paybill

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.peltefen.paybill.databinding.ActivityMainonlineBinding
import com.peltefen.paybill.fragmentos.ModelPerfil

import java.io.File

import org.json.JSONArray

class OutrosApps : AppCompatActivity() {

    /**
     * Both rodar calls share this one list and clear it first, so the server data replaces the
     * cached rows instead of adding to them.
     */
    var listContents: MutableList<ModelPerfil>? = ArrayList(1)
    private var nomePesquisa: String = ""

    private var animacao = true
    private lateinit var binding: ActivityMainonlineBinding
    private lateinit var progresso: ProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var wait: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainonlineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stores this task's id under "online" in the shared Variaveis bundle.
        Variaveis.bundleTask.putString("online", taskId.toString())
        recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(this)
        layoutManager.reverseLayout = false
        layoutManager.setStackFromEnd(false)
        recyclerView.setLayoutManager(layoutManager)
        // Loading starts as soon as the layout is set, so the cached list can appear before the
        // network answers.
        pegarValorDados(recyclerView, binding.progresso)
    }

    override fun onResume() {
        Variaveis.iniciarUmavezAct = true
        // When the shared paraSair flag is set, the whole task is sent to the background on every
        // resume.
        if (Variaveis.paraSair!!) {
            moveTaskToBack(true)
        }
        super.onResume()
    }

    fun pegarValorDados(recyclerView: RecyclerView, progresso: ProgressBar) {
        try {
            // This is the file that the "apps" key of DadosOffline is expected to correspond to;
            // its existence decides whether cached data is shown first.
            val f = File(filesDir.toString() + "/apps.json")
            // Teste consular existe
            val pegarFile = f.exists()
            Log.e("PEGARFILE", pegarFile.toString())
            //Se arquivo existe
            if (pegarFile) {
                val dados = DadosOffline().lerFile("apps", this)
                rodar(dados, recyclerView, progresso)
            }
        } catch (e: java.lang.Exception) {
        }

        Thread {
            // The request runs off the main thread because Android forbids network calls on the UI
            // thread.
            val dados = OkHttpSouce(this).runForGet("https://paybill-server.example/dashboard/php/openfire/outrosapps.php")
            // Adapter and view changes must happen on the UI thread.
            runOnUiThread {
                // Offline the answer is "[]"; that, or an answer that is not a JSON array, keeps
                // the cached list, which is shown again (or an empty list, with no cache).
                val novos = try { JSONArray(dados).length() > 0 } catch (e: java.lang.Exception) { false }
                //Se contéudo não está vazio
                if (novos) {
                    DadosOffline().gravarFile("apps", dados.toString(), this)
                }//final gravar arquivo
                // For example, an answer with three apps is saved and then shown, while an answer
                // of "[]" leaves the file untouched and re-renders what it already holds.
                rodar(if (novos) dados.toString() else DadosOffline().lerFile("apps", this), recyclerView, progresso)
            }
        }.start()
    }//final do pegar valor

    fun rodar(dados: String, recyclerView: RecyclerView, progresso: ProgressBar) {
        try {
            // Cleared before parsing, so a failed parse leaves an empty list rather than stale
            // rows.
            listContents!!.clear()
            // A string that is not a JSON array jumps to the outer catch, and the adapter is still
            // set below with whatever was parsed.
            val jsonArray = JSONArray(dados)
            val listSize = jsonArray.length()
            for (i in 0 until listSize) {
                // getJSONObject sits outside the inner try, so a non-object element ends the loop
                // and keeps only the rows before it.
                val obj = jsonArray.getJSONObject(i)
                try {
                    val modelPerfil = ModelPerfil()
                    // The app link is kept in the email field, and optString gives an empty string
                    // for a missing key.
                    modelPerfil.email = obj.optString("linkapp")
                    modelPerfil.nome = obj.optString("nome")
                    modelPerfil.foto = obj.optString("imagem")
                    listContents!!.add(modelPerfil)
                } catch (e: java.lang.Exception) {
                    Log.e("CERTO", e.toString())
                }
            }
        } catch (e: java.lang.Exception) {
        }
        // A new adapter is created on every call, so the whole list is redrawn each time.
        recyclerView.adapter = UsuariosAdapter(listContents!!)
        progresso.visibility = View.GONE
    }

    inner class UsuariosAdapter(private var dataSet: List<ModelPerfil>?) : RecyclerView.Adapter<UsuariosAdapter.ViewHolder>() {

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

            val foto: RoundedImageView
            val quadro: RelativeLayout
            val nomeGrupo: TextView
            val idioma: TextView
            val nomeAdimin: TextView
            val tempo: TextView
            val comSemSenha: ImageView

            init {
                foto = v.findViewById(R.id.perfilImagem)
                quadro = v.findViewById(R.id.quadro4)
                nomeGrupo = v.findViewById(R.id.nomeGrupo)
                idioma = v.findViewById(R.id.idioma)
                nomeAdimin = v.findViewById(R.id.nome3)
                tempo = v.findViewById(R.id.tempo)
                comSemSenha = v.findViewById(R.id.comSemSenha)
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

            val context: Context = this@OutrosApps
            val inflater = LayoutInflater.from(context)

            // Passing false lets RecyclerView attach the row itself.
            val contactView = inflater.inflate(R.layout.otrosappmodel, viewGroup, false)

            return ViewHolder(contactView)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {


            val co = dataSet!![position]

            if (co.nome != null) viewHolder.nomeAdimin.setText(co.nome) else viewHolder.nomeAdimin.setText("No Name")

            // Loads the image URL scaled to 300x300, falling back to R.drawable.fundo if the load
            // fails.
            Glide.with(this@OutrosApps).load(co.foto).override(300, 300).error(R.drawable.fundo).into(viewHolder.foto)


            viewHolder.itemView.setOnClickListener(View.OnClickListener {

                // The dialog cannot be dismissed by tapping outside, so the user must pick one of
                // the two buttons.
                AlertDialog.Builder(this@OutrosApps, AlertDialog.THEME_HOLO_DARK).setTitle(getString(R.string.alertas))
                        .setMessage(getString(R.string.direcion)).setCancelable(false)
                        .setPositiveButton(getString(R.string.parabaixar)) { dialog, which ->
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            // co.email holds the "linkapp" value parsed in rodar.
                            intent.data = Uri.parse(co.email)
                            startActivity(intent)
                        }.setNegativeButton(getString(R.string.cancelar)
                        ) { dialog, which -> Toast.makeText(this@OutrosApps, getString(R.string.cancelar), Toast.LENGTH_LONG).show() }.create()
                        .show()


            })


        }

        override fun getItemCount(): Int {
            return dataSet!!.size
        }
    }

    fun rodarPage(dados: String) {}

    companion object {
        private val ARG_SECTION_NUMBER = "section_number"
    }
}
