/*
 * Shows one gallery image full-screen with pinch zoom and lets the user share it or save it to the
 * device's Pictures collection. When the view is created, the fragment reads the image URL from
 * its navigation arguments and loads it with Glide. It also starts a coroutine that downloads the
 * same image into an app-specific file; the share button stays disabled until that step ends, and
 * sharing passes that file to the view model. Saving downloads the image again on a single
 * background thread, then writes a JPEG on the main thread. The toolbar balance comes from an
 * activity-scoped coins flow and is animated from the old value to the new one.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryimage

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity.RESULT_OK
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ablanco.zoomy.Zoomy
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.launchWhenResumed
import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.showMainFragment
import com.obdarex.animechatgirl.data.showToast
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.FragmentGalleryImageBinding
import com.obdarex.animechatgirl.domain.entities.Coins
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main._other.CoinsInToolbarViewModel
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory
import com.bumptech.glide.Glide
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryImageFragment : Fragment(R.layout.fragment_gallery_image) {

    /**
     * Lazy, so requireActivity is first called from onAttach, when an activity is already
     * attached.
     */
    private val component by lazy {
        (requireActivity().application as App).component
    }

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Scoped to this fragment, while coinsInToolbarViewModel below is scoped to the activity, so
     * its coin state is shared with other fragments of the same activity.
     */
    private val viewModel: GalleryImageViewModel by viewModels { factory }

    private val coinsInToolbarViewModel: CoinsInToolbarViewModel by activityViewModels { factory }

    private var _binding: FragmentGalleryImageBinding? = null

    /**
     * Throws if read while _binding is null, so it is only valid between onCreateView and the end
     * of the view's life.
     */
    private val binding get() = _binding!!

    private fun initToolbar() {
        binding.toolbar.title.text = getString(R.string.label_gallery)

        // Subscribers never see the gift; setClickListeners later replaces this listener, so taps
        // report "gallery_image_fragment" rather than "gift_in_gallery".
        binding.toolbar.btnPremium.gift.isVisible = !viewModel.isUserHaveSubscription()
        binding.toolbar.btnPremium.gift.setOnClickListener {
            showBillingFragment(
                "gift_in_gallery"
            )
        }

        binding.toolbar.line.isVisible = false
        binding.toolbar.btnBack.isVisible = true
        // setClickListeners sets an equivalent back listener again after this one.
        binding.toolbar.btnBack.setOnClickListener {
            this@GalleryImageFragment.findNavController().popBackStack()
        }

        binding.toolbar.btnOpenShop.mainBtn.setOnClickListener {
            showMainFragment(MainFragment.POSITION_SHOP)
        }

    }


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so factory is set before any view model delegate is
        // first read.
        component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGalleryImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the Zoomy registration made in initViews for this image view.
        Zoomy.unregister(binding.ivGalleryItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image URL comes from the navigation arguments; the same arguments are read again
        // later for the save callback and file name.
        val imageUrl =
            GalleryImageFragmentArgs.fromBundle(requireArguments()).imageUrl
        Log.d("test_tag", "imageUrl = $imageUrl")
        initToolbar()
        initViews(
            imageUrl
        )
        setClickListeners(
            imageUrl
        )
        // Starts the background copy right away so the share button can be enabled as soon as the
        // file exists.
        downloadImageForShare(imageUrl)
    }

    private fun initViews(imageUrl: String) {
        // Remote config value that selects the download UI; only the value 2 counts as enabled.
        val isButtonAvailable =
            RemoteConfigHelper.availableDownloadButton

        if (viewModel.isUserHaveSubscription()) {
            binding.toolbar.btnPremium.gift.visibility = View.GONE
        }

        Glide.with(requireContext())
            .load(imageUrl)
            .into(binding.ivGalleryItem)

        // Zoom is attached through the activity, with immersive mode turned off.
        Zoomy.Builder(requireActivity())
            .target(binding.ivGalleryItem)
            .enableImmersiveMode(false)
            .register()

        // With 2L the download button and its label show and imageView9 hides; any other value,
        // e.g. 1L, gives the reverse.
        binding.btnDownloadGalleryItem.visibility =
            if (isButtonAvailable == 2L) View.VISIBLE else View.GONE

        binding.textView4.visibility =
            if (isButtonAvailable == 2L) View.VISIBLE else View.GONE

        binding.imageView9.visibility =
            if (isButtonAvailable != 2L) View.VISIBLE else View.GONE
    }

    private fun setClickListeners(imageUrl: String) {
        binding.toolbar.btnPremium.gift.setOnClickListener {
            if(binding.toolbar.btnPremium.gift.isVisible) {
                showBillingFragment(
                    "gallery_image_fragment"
                )
            }
        }

        binding.btnShareGalleryItem.setOnClickListener {
            // file stays null until createFile finishes writing, and is reset to null when writing
            // fails, so this branch reports a network error.
            if (file != null) {
                try {
                    // Guards against double taps opening two share screens; the flag is cleared by
                    // shareImageLauncher's callback or by the catch below.
                    if (!isShowingShareDialog) {
                        isShowingShareDialog = true
                        shareImageLauncher.launch(
                            viewModel.shareImageFile(
                                file!!,
                                requireActivity()
                            )
                        )
                    }
                } catch (ex: Exception) {
                    isShowingShareDialog = false
                    Toast.makeText(
                        requireActivity(),
                        requireActivity().getString(R.string.message_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                isShowingShareDialog = false
                requireContext().showToast(getString(R.string.message_error_no_internet))
            }
        }

        binding.btnDownloadGalleryItem.setOnClickListener {
            // Below API 33 the write permission is requested first, and saving continues in
            // writeStoragePermissionRequest's callback; from API 33 the download starts directly.
            if (Build.VERSION.SDK_INT < 33) {
                writeStoragePermissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                // load does blocking network I/O, so it runs on the executor, and the result is
                // posted back to the main looper.
                myExecutor.execute {
                    val myBitmap: Bitmap? = load(imageUrl)
                    mainHandler.post {
                        // The fragment may have been detached while the download ran, and
                        // requireContext would then throw.
                        if (isAdded && context != null) {
                            if (myBitmap != null)
                                mSaveMediaToStorage(myBitmap)
                            else
                                Toast.makeText(
                                    requireContext(),
                                    "Error. Please, try again.",
                                    Toast.LENGTH_SHORT
                                ).show()
                        }
                    }
                }
            }
        }

        binding.toolbar.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * One thread, so repeated taps download and save one after another in tap order.
     */
    private val myExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, before it starts.
     */
    private val writeStoragePermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                requireContext().showToast(getString(R.string.message_need_storage_permission))
            } else {
                myExecutor.execute {
                    val myBitmap: Bitmap? =
                        load(GalleryImageFragmentArgs.fromBundle(requireArguments()).imageUrl)

                    mainHandler.post {
                        if (isAdded && context != null) {
                            if (myBitmap == null) {
                                Toast.makeText(
                                    requireContext(),
                                    "Error. Please, try again.",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // On this path a failed download also leaves the screen, unlike
                                // the API 33 path, which only shows a toast.
                                findNavController().popBackStack()
                            } else {
                                mSaveMediaToStorage(myBitmap)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Returns null for a malformed URL or any IOException, including error responses that make
     * inputStream throw; decodeStream also yields null for data it cannot decode.
     */
    private fun load(url: String): Bitmap? {
        val urlM: URL = mStringToURL(url) ?: return null

        try {
            val connection: HttpURLConnection = urlM.openConnection() as HttpURLConnection
            connection.connect()

            val input: InputStream = connection.inputStream

            // use closes the network stream after decoding, whether decoding succeeds or throws.
            return input.use { BitmapFactory.decodeStream(BufferedInputStream(it)) }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Turns a malformed URL into null after logging its stack trace.
     */
    private fun mStringToURL(string: String): URL? {
        try {
            return URL(string)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        return null
    }

    private var isShowingShareDialog = false

    private val shareImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Both branches clear the flag, so the share result code does not affect later taps.
            if (it?.resultCode == RESULT_OK) {
                isShowingShareDialog = false
            } else {
                isShowingShareDialog = false
            }
        }

    private fun mSaveMediaToStorage(bitmap: Bitmap?) {
        // A character name "Rin" with time 123 ms gives "Rin_123.jpg"; the timestamp keeps
        // repeated saves from reusing a name.
        val filename =
            GalleryImageFragmentArgs.fromBundle(requireArguments()).characterName + "_" + System.currentTimeMillis() + ".jpg"
        var fos: OutputStream? = null

        // From API 29 the image is inserted into MediaStore under Pictures/AiBabe; older versions
        // write straight into the public Pictures directory, which relies on the storage
        // permission requested earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context?.applicationContext?.contentResolver?.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/AiBabe"
                    )
                }

                val imageUri: Uri? =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // If the resolver, the insert or the stream is null, fos stays null and nothing is
                // written or announced.
                fos = imageUri?.let { resolver.openOutputStream(it) }
            }
        } else {
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, filename)
            fos = FileOutputStream(image)
        }

        // use closes the stream; the toast uses App.instance so it does not depend on this
        // fragment's context, and compress errors are silently dropped.
        fos?.use {
            try {
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it)
                Toast.makeText(
                    App.instance,
                    App.instance.getString(R.string.saved_to_gallery),
                    Toast.LENGTH_SHORT
                ).show()
            } catch (_: Exception) {
            }
        }
    }

    private var file: File? = null

    private fun downloadImageForShare(imageUrl: String) {
        // The share button stays disabled and half-transparent until createFile's finally block
        // enables it again.
        binding.btnShareGalleryItem.isClickable = false
        binding.btnShareGalleryItem.isEnabled = false
        binding.btnShareGalleryItem.alpha = 0.5f

        // A malformed URL returns here, before any download, so the share button stays disabled
        // for this view.
        val url = try {
            URL(imageUrl)
        } catch (ex: Exception) {
            return
        }

        // lifecycleScope cancels the download if the fragment is destroyed, and the network work
        // runs on the IO dispatcher.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val bitmap = try {
                    url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                } catch (ex: Exception) {
                    // Toasts must be shown on the main thread, so only this step switches back.
                    withContext(Dispatchers.Main) {
                        requireContext().showToast(getString(R.string.message_error_no_internet))
                    }
                    null
                }

                // When the download fails, createFile is skipped, so its finally block never runs
                // and sharing stays disabled.
                if (bitmap != null) {
                    createFile(bitmap)
                }
            }
        }
    }

    /**
     * Runs on the IO thread. The fixed name my_image.jpg means each call overwrites the previous
     * copy in the app-specific Pictures directory.
     */
    private fun createFile(bitmap: Bitmap) {
        try {
            val androidDataDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val f = File(androidDataDir, "my_image.jpg")
            f.createNewFile()

            val bos = ByteArrayOutputStream()
            // Compresses to memory first, so the file is only opened once the JPEG bytes exist.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            val bitMapData = bos.toByteArray()

            FileOutputStream(f).use { fos ->
                fos.write(bitMapData)
                fos.flush()
            }

            // Assigned only after a full write, so a share never receives a half-written file.
            file = f
        } catch (ex: Exception) {
            file = null
        } finally {
            // Re-enables sharing whether writing succeeded or failed; runOnUiThread is needed
            // because this runs on the IO thread.
            launchWhenResumed {
                requireActivity().runOnUiThread {
                    binding.btnShareGalleryItem.isClickable = true
                    binding.btnShareGalleryItem.isEnabled = true
                    binding.btnShareGalleryItem.alpha = 1f
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The gift animation runs only while the fragment is resumed and only for users without a
        // subscription.
        if (!viewModel.isUserHaveSubscription()) {
            binding.toolbar.btnPremium.gift.playAnimation()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!viewModel.isUserHaveSubscription()) {
            binding.toolbar.btnPremium.gift.pauseAnimation()
        }
    }

    /**
     * Coins
     */


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * Coins
         */

        lifecycleScope.launch {
            // Collection starts at STARTED, is cancelled on stop and restarts when the fragment
            // starts again, so balance updates never reach a stopped screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                coinsInToolbarViewModel.coins.collect {
                    handleNewCoinsValue(it)
                }
            }
        }
    }

    /**
     * Picks an animation length from the size of the change; when takes the first matching range,
     * so a change of exactly 10 counts as 0..10.
     */
    private fun handleNewCoinsValue(coins: Coins) {
        if (coinsInToolbarViewModel.needToPlayAnim(coins)) {
            var animLength = 5000

            // Adding 25 coins, e.g. 20 to 45, matches 10..50 and gives 2000, so the animation
            // lasts 1000 ms.
            if (coins.new - coins.old > 0) {// сколько накинули коинов
                when (coins.new - coins.old) {
                    in 0..10 -> animLength = 1000
                    in 10..50 -> animLength = 2000
                    in 50..100 -> animLength = 3000
                    else -> animLength = 5000
                }
            } else {// сколько потранжирили коинов
                // A change of zero also lands in this branch. Spending 70, e.g. 100 to 30, gives
                // 900, so the animation lasts 450 ms.
                when (abs(coins.new - coins.old)) {
                    in 0..10 -> animLength = 300
                    in 10..50 -> animLength = 600
                    in 50..100 -> animLength = 900
                    else -> animLength = 1200
                }
            }

            // Each frame writes the current interpolated integer into the balance text, and the
            // duration is half of animLength.
            val animator = ValueAnimator.ofInt(coins.old, coins.new)
            animator.duration = (animLength / 2).toLong()

            animator.addUpdateListener {
                binding.toolbar.btnOpenShop.balance.text = animator.animatedValue.toString()
            }
            animator.start()
            // Reports this Coins value as animated to the view model, which decides through
            // needToPlayAnim whether a value is animated.
            coinsInToolbarViewModel.notifyAnimWasPlayedOn(coins)
        } else {
            // The new balance is shown at once, without animation.
            binding.toolbar.btnOpenShop.balance.text = coins.new.toString()
        }
    }

}
