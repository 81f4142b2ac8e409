/*
 * Lets the user enter a bill's code, amount, due date and description and sends it to a remote
 * endpoint as a GET request. The due date comes from an inline calendar, which stores epoch millis
 * for the request and shows a short locale date in the field. A scanned code reaches the form
 * through the shared companion field, which onResume copies in and onDestroy clears. Saving checks
 * the fields, normalises the amount and calls the network on a worker thread. It then returns to
 * the UI thread to show the result and raise the list's refresh flag.
 */
package com.peltefen.paybill

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.gms.ads.AdView
import com.peltefen.paybill.databinding.ActivityCadastrarContaBinding
import com.peltefen.paybill.fragmentos.ContasParaPagar
import com.peltefen.paybill.salvos.LINK1
import java.io.IOException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date

class CadastrarConta : AppCompatActivity() {

    companion object {
        /**
         * Static, so it outlives each instance of this screen and another screen can set it;
         * onResume copies it into the code field when it is not null.
         */
        @JvmStatic
        var pegarCodigo:String? = null
    }

    private lateinit var binding:ActivityCadastrarContaBinding

    /**
     * Epoch millis of local midnight on the day last picked in the calendar; it stays null until a
     * day is picked.
     */
    private var pegarTempo:String? = null

    /**
     * Request code passed with the camera permission request.
     */
    private  var REQUEST_CAMERA_PERMISSION = 201

    /**
     * Must be assigned in onCreate before onDestroy calls destroy on it.
     */
    private lateinit var adView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCadastrarContaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The non-null assertion throws if the activity's theme has no action bar.
        supportActionBar!!.setTitle(getString(R.string.cadastrarb))

        adView = AdView(this)

        AdBottom(this).iniciarAdmobBottom(adView)

        binding.calendarView.setOnDateChangeListener { _, ano, mes, dia ->

            val selectedDate = Date(ano - 1900, mes, dia)

            // The listener's month is zero-based, which the deprecated Date constructor also
            // expects, and the year is offset by 1900 to match that constructor.
            pegarTempo = selectedDate.time.toString()

            // The date is formatted as ISO text, parsed back, then formatted again in the device's
            // short style for display.
            val dateStr = DateFormat.format("yyyy-MM-dd", selectedDate)

            val inputFormat = SimpleDateFormat("yyyy-MM-dd")

            Log.e("DATAS", "$ano-$mes-$dia")

            Log.e("DATAS", "${selectedDate.time}")

            Log.e("DATAS3", "$dateStr")

            val date = inputFormat.parse(dateStr.toString())

            // Fully qualified because android.text.format.DateFormat is imported under the same
            // simple name.
            val outputText = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(date)

            binding.vencimento.setText(outputText)

            binding.calendarView.visibility = View.GONE
        }


        // Tapping the due-date field opens the calendar and hides the keyboard so it does not
        // cover it.
        binding.vencimento.setOnClickListener {
            binding.calendarView.visibility = View.VISIBLE
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(binding.vencimento.windowToken, 0)
        }

        // The calendar starts hidden and is hidden again after each pick.
        binding.calendarView.visibility = View.GONE

        binding.lercodigo.setOnClickListener {
            startActivity(Intent(this,LerCodigo::class.java))
        }


            try {
                // request camera permission if it has not been granted.
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                        arrayOf(android.Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
                }
            }catch (e:IOException){
                e.printStackTrace()
            }

        binding.salvar.setOnClickListener {

            val codigo = binding.codigo
            val valor = binding.valor
            val vencimento = binding.vencimento
            val descricao = binding.descricao

            // Only the first empty field, checked in the order code, amount, due date,
            // description, is reported, and nothing is sent while any is empty.
            if (codigo.text.isEmpty()){
                AlertDialog.Builder(
                    this,
                    AlertDialog.THEME_HOLO_LIGHT
                )
                    .setTitle(getString(R.string.alertainfor))
                    .setMessage(getString(R.string.localcodigo))
                    .setCancelable(true)
                    .setNegativeButton(
                        "OKAY"
                    ) { _, _ -> }
                    .create()
                    .show()
            }else if (valor.text.isEmpty()){
                AlertDialog.Builder(
                    this,
                    AlertDialog.THEME_HOLO_LIGHT
                )
                    .setTitle(getString(R.string.alertainfor))
                    .setMessage(getString(R.string.localvalor))
                    .setCancelable(true)
                    .setNegativeButton(
                        "OKAY"
                    ) { _, _ -> }
                    .create()
                    .show()
            } else if (vencimento.text.isEmpty()){
                AlertDialog.Builder(
                    this,
                    AlertDialog.THEME_HOLO_LIGHT
                )
                    .setTitle(getString(R.string.alertainfor))
                    .setMessage(getString(R.string.localvencimento))
                    .setCancelable(true)
                    .setNegativeButton(
                        "OKAY"
                    ) { _, _ -> }
                    .create()
                    .show()
            }else if (descricao.text.isEmpty()){
                AlertDialog.Builder(
                    this,
                    AlertDialog.THEME_HOLO_LIGHT
                )
                    .setTitle(getString(R.string.alertainfor))
                    .setMessage(getString(R.string.localdescricao))
                    .setCancelable(true)
                    .setNegativeButton(
                        "OKAY"
                    ) { _, _ -> }
                    .create()
                    .show()
            } else {

                val codigoID = PegarIdCodigo().codigo(this)
                val pegarTitulo = binding.descricao.text

                val pegarValor = binding.valor.text.toString()
                // maxOf keeps the substring start at zero for inputs shorter than three or two
                // characters, so short amounts like "5" do not throw.
                val nume = maxOf(binding.valor.length()-3, 0)
                val nume2 = maxOf(binding.valor.length()-2, 0)

                val virgula = pegarValor.substring(nume,binding.valor.length())
                val virgula2 = pegarValor.substring(nume2,binding.valor.length())

                // separator before the last digit: one decimal place; before the last two: two decimal places
                val convBoleto = if (virgula2.contains(",")||virgula2.contains(".")){
                    // Example: "12,5" has "," in its last two characters, the digits become "125",
                    // and the result is "12.5".
                    val removerPonto = pegarValor.replace(",","").replace(".","").substring(0,pegarValor.replace(",","").replace(".","").length - 1)
                    val pegarfinal = pegarValor.replace(",","").replace(".","").substring(pegarValor.replace(",","").replace(".","").length - 1,pegarValor.replace(",","").replace(".","").length)
                    "$removerPonto.$pegarfinal"
                }else if (virgula.contains(",")||virgula.contains(".")){
                    // Example: "1.234,56" has no separator in its last two characters but has ","
                    // in its last three, the digits become "123456", and the result is "1234.56".
                    val removerPonto = pegarValor.replace(",","").replace(".","").substring(0,pegarValor.replace(",","").replace(".","").length - 2)
                    val pegarfinal = pegarValor.replace(",","").replace(".","").substring(pegarValor.replace(",","").replace(".","").length - 2,pegarValor.replace(",","").replace(".","").length)
                    "$removerPonto.$pegarfinal"
                }else{
                    // With no separator near the end, every separator is dropped, so "1.500"
                    // becomes "1500".
                    pegarValor.replace(",","").replace(".","")
                } // Valor convertido

                val pegarBoleCod = binding.codigo.text

                // Only the bill code and the title are URL-encoded as UTF-8; the id, the due-date
                // millis and the normalised amount are inserted as they are.
                val url = "$LINK1?idcodigo=$codigoID&vencimento=$pegarTempo&codigoboleto=${URLEncoder.encode(pegarBoleCod.toString(), "UTF-8")}&valor=$convBoleto&titulo=${URLEncoder.encode(pegarTitulo.toString(), "UTF-8")}"
                // The request runs off the main thread, and the dialogs are posted back to the UI
                // thread.
                Thread {
                    val retorno = OkHttpSouce(this).runForGet(url)
                    runOnUiThread {
                        // Only the exact reply "OKAY" counts as success. Any other body, including
                        // an empty one, shows the error dialog while the screen is open.
                        if (retorno == "OKAY"){
                            // This flag is raised before the dialog opens, so it is set even if
                            // the dialog is never dismissed or the screen is already closed.
                            ContasParaPagar.addBoleto = true
                            // A closed screen gets no dialog.
                            if (isFinishing || isDestroyed) return@runOnUiThread
                            // Not cancelable, so the fields are only cleared when the user presses
                            // its button.
                            AlertDialog.Builder(
                                this,
                                AlertDialog.THEME_HOLO_LIGHT
                            )
                                .setTitle(getString(R.string.alertainfor))
                                .setMessage(getString(R.string.comsucesoa))
                                .setCancelable(false)
                                .setNegativeButton(
                                    "OKAY"
                                ) { _, _ ->
                                    binding.codigo.setText("")
                                    binding.valor.setText("")
                                    binding.vencimento.setText("")
                                    binding.descricao.setText("")
                                }
                                .create()
                                .show()

                        }else if (!isFinishing && !isDestroyed){
                            AlertDialog.Builder(
                                this,
                                AlertDialog.THEME_HOLO_LIGHT
                            )
                                .setTitle(getString(R.string.alertainfor))
                                .setMessage(getString(R.string.error263))
                                .setCancelable(true)
                                .setNegativeButton(
                                    "OKAY"
                                ) { _, _ -> }
                                .create()
                                .show()

                        }
                    }
                }.start()
            }

        }

    }

    override fun onResume() {
        super.onResume()

        NewFullAds(this).iniciar(10)

        // onResume also runs when the user comes back from the scanning screen, so a code stored
        // in the meantime appears in the field then.
        if (pegarCodigo != null){
            binding.codigo.setText(pegarCodigo)
        }
    }

    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
        // Cleared because the static field would otherwise prefill the code on the next opening of
        // this screen.
        pegarCodigo = null
    }

}
